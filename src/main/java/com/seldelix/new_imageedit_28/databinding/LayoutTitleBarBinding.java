package com.seldelix.new_imageedit_28.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jsbz.bjt.R;

/**
 * Views of layout_title_bar. Written by hand in the shape of a data binding class.
 */
public class LayoutTitleBarBinding {
    public final ImageView ivTitleBack;
    public final TextView tvTitle;

    private LayoutTitleBarBinding(View root) {
        ivTitleBack = root.findViewById(R.id.iv_title_back);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static LayoutTitleBarBinding bind(View root) {
        return new LayoutTitleBarBinding(root);
    }

    public void setTitleStr(String titleStr) {
        tvTitle.setText(titleStr);
    }
}
