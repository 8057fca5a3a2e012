package com.seldelix.new_imageedit_28.databinding;

import android.view.View;
import android.widget.ImageView;

import com.jsbz.bjt.R;

/**
 * Views of activity_head_img_show. Written by hand in the shape of a data binding class.
 */
public class ActivityHeadImgShowBinding {
    public final LayoutTitleBarBinding include6;
    public final ImageView wallImg;
    public final ImageView icSelect;
    public final View icSave;

    private ActivityHeadImgShowBinding(View root) {
        include6 = LayoutTitleBarBinding.bind(root.findViewById(R.id.include6));
        wallImg = root.findViewById(R.id.wall_img);
        icSelect = root.findViewById(R.id.ic_select);
        icSave = root.findViewById(R.id.ic_save);
    }

    public static ActivityHeadImgShowBinding bind(View root) {
        return new ActivityHeadImgShowBinding(root);
    }

    /** Sets the listener on the screen's clickable views, the title bar's back button included. */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        include6.ivTitleBack.setOnClickListener(onClickListener);
        icSelect.setOnClickListener(onClickListener);
        icSave.setOnClickListener(onClickListener);
    }
}
