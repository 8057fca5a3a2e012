package com.seldelix.new_imageedit_28.ui.mime.main.three.presenter;

import com.viterbi.common.base.BaseView;

/**
 * View contract with no members beyond BaseView; ThemePresenter is bound to it.
 */
public interface ThreeView extends BaseView {


}
