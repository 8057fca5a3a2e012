package com.seldelix.new_imageedit_28.ui.mime.main.three.presenter;

import com.viterbi.common.base.BaseView;

/**
 * View contract that can show a loading dialog with a message.
 */
public interface LoadingView extends BaseView {

    void showLoadingDialog(String message);
}
