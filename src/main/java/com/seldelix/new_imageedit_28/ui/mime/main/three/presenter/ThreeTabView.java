/*
 * Declares refresh, tab-selection and load-failure callbacks for a tab.
 */
package com.seldelix.new_imageedit_28.ui.mime.main.three.presenter;

import com.viterbi.common.base.IPresenter;

public interface ThreeTabView extends IPresenter {

    void onRefresh();

    void onTabSelected();

    void onLoadFailed();
}
