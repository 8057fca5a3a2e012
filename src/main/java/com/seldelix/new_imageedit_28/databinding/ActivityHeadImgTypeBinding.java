package com.seldelix.new_imageedit_28.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jsbz.bjt.R;

/**
 * Views of activity_head_img_type. Written by hand in the shape of a data binding class.
 */
public class ActivityHeadImgTypeBinding {
    public final LayoutTitleBarBinding include6;
    public final RecyclerView recycler;
    public final FrameLayout container;

    private ActivityHeadImgTypeBinding(View root) {
        include6 = LayoutTitleBarBinding.bind(root.findViewById(R.id.include6));
        recycler = root.findViewById(R.id.recycler);
        container = root.findViewById(R.id.container);
    }

    public static ActivityHeadImgTypeBinding bind(View root) {
        return new ActivityHeadImgTypeBinding(root);
    }

    /** Sets the listener on the screen's clickable views: the title bar's back button. */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        include6.ivTitleBack.setOnClickListener(onClickListener);
    }
}
