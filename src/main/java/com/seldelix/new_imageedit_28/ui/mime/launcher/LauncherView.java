/*
 * Callbacks the presenter uses to move on to the main screen and to hand back stored wallpapers.
 */
package com.seldelix.new_imageedit_28.ui.mime.launcher;

import com.seldelix.new_imageedit_28.entitys.WallpaperEntity;
import com.viterbi.common.base.IBaseView;

import java.util.List;

public interface LauncherView extends IBaseView {
    void toMain();

    void getWallpaperSuccess(List<WallpaperEntity> list);
}
