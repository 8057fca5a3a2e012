/*
 * Adapter that loads each head image's address into its grid cell with Glide.
 */
package com.seldelix.new_imageedit_28.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldelix.new_imageedit_28.entitys.HeadImgEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Grid cells of head images; the cell layout's root is the image.
 */
public class HeadImgAdapter extends BaseRecylerAdapter<HeadImgEntity> {
    public HeadImgAdapter(Context context, List<HeadImgEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindItem(View itemView, HeadImgEntity item) {
        // The cast needs the cell layout's root to be an ImageView, or binding throws
        // ClassCastException. Glide loads the image asynchronously and ties the request to the
        // context.
        Glide.with(context).load(item.getImgUrl()).into((ImageView) itemView);
    }
}
