// Stand-in for the ad SDK wrapper (an ad service, not rebuilt): it shows no ads and lets every flow go on.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onReady();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onFinish();
    }

    public void showWithCallback(Activity activity, OnFinishListener listener) {
        listener.onFinish();
    }

    public boolean shouldInterceptTouch() {
        return false;
    }

    public void onMainCreated(Activity activity) {
    }

    public void showInActivity(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public interface InitCallback {
        void onReady();
    }

    public interface SplashCallback {
        void onFinish();
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
