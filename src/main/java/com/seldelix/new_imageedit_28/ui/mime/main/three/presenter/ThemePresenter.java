/*
 * Supplies a fixed list of three themes, each built from a localized name, a key string and
 * preview and background images. The view passed in reaches the base presenter, and the list is
 * rebuilt on every call.
 */
package com.seldelix.new_imageedit_28.ui.mime.main.three.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.jsbz.bjt.R;
import com.seldelix.new_imageedit_28.entitys.ThemeBean;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.VTBApplication;

import java.util.ArrayList;
import java.util.List;

public class ThemePresenter extends BasePresenter<ThreeView> implements ThemeListView {

    /**
     * The lifecycle owner argument is accepted but not stored or used here.
     */
    public ThemePresenter(ThreeView view, LifecycleOwner lifecycleOwner) {
        super(view);
    }

    @Override
    public List<ThemeBean> getThemeList() {
        // Ids run 1 to 3 in insertion order. Names come from the application's string resources,
        // so they follow the current locale.
        List<ThemeBean> list = new ArrayList<>();
        list.add(new ThemeBean(1, VTBApplication.getInstance().getString(R.string.theme_xiaomai), "theme_xiaomai",
                R.mipmap.aa_zt_preview_xiaomai, R.mipmap.aa_zt_bg_xiaomai));
        list.add(new ThemeBean(2, VTBApplication.getInstance().getString(R.string.theme_christmas), "theme_christmas",
                R.mipmap.aa_zt_preview_christmas, R.mipmap.aa_zt_bg_christmas));
        list.add(new ThemeBean(3, VTBApplication.getInstance().getString(R.string.theme_qingxin), "theme_qingxin",
                R.mipmap.aa_zt_preview_qingxin, R.mipmap.aa_zt_bg_qingxin));
        return list;
    }
}
