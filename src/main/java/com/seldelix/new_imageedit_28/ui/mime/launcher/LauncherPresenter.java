/*
 * Presenter contract the launcher uses to start launching and to request wallpapers.
 */
package com.seldelix.new_imageedit_28.ui.mime.launcher;

import com.viterbi.common.base.IPresenter;

public interface LauncherPresenter extends IPresenter {
    void startLaunch();

    void fetchWallpapers();
}
