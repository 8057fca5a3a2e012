/*
 * Declares a contract whose one method supplies the list of themes to show.
 */
package com.seldelix.new_imageedit_28.ui.mime.main.three.presenter;

import com.seldelix.new_imageedit_28.entitys.ThemeBean;
import com.viterbi.common.base.IPresenter;

import java.util.List;

public interface ThemeListView extends IPresenter {

    List<ThemeBean> getThemeList();
}
