/*
 * Declares a view contract that adds a loading-dialog request with a message.
 */
package com.seldelix.new_imageedit_28.ui.mime.main.three.presenter;

import com.viterbi.common.base.IBaseView;

public interface LoadingView extends IBaseView {

    void showLoadingDialog(String message);
}
