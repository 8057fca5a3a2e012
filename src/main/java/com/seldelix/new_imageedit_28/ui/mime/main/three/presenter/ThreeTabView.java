package com.seldelix.new_imageedit_28.ui.mime.main.three.presenter;

import com.viterbi.common.base.BasePresenter;

/**
 * Presenter contract for refresh, tab-selection and load-failure callbacks, none carrying data.
 */
public interface ThreeTabView extends BasePresenter {

    void onRefresh();

    void onTabSelected();

    void onLoadFailed();
}
