package com.seldelix.new_imageedit_28.ui.mime.main.three.presenter;

import com.viterbi.common.base.IBaseView;

/**
 * View contract with no members beyond IBaseView; ThemePresenter is bound to it.
 */
public interface ThreeView extends IBaseView {


}
