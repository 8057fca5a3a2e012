/*
 * Drives the launcher's background work. fetchWallpapers downloads a wallpaper list, seeds the
 * local table once and reports the table's contents. startLaunch hops through an io thread back to
 * the main thread, then schedules a 500 ms timer that calls view.toMain. Every launch subscription
 * goes into one CompositeDisposable, and release clears it to cancel any step still pending.
 */
package com.seldelix.new_imageedit_28.ui.mime.launcher;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.seldelix.new_imageedit_28.dao.DatabaseManager;
import com.seldelix.new_imageedit_28.entitys.WallpaperEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.net.ApiClient;
import com.viterbi.common.net.RequestCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WallpaperPresenter extends BasePresenter<LauncherView> implements LauncherPresenter {

    /**
     * Used only to reach the application context for DatabaseManager.
     */
    private Context context;
    // The launch and its timed jump, cancelled when the launcher is destroyed
    private final CompositeDisposable launch = new CompositeDisposable();
    public WallpaperPresenter(Context context, LauncherView view) {
        super(view);
        this.context = context;
    }

    @Override
    public void fetchWallpapers() {
        doRequest(ApiClient.get("http://s1.content-host.example/moban/new_wallpaper_data.json"),
                new RequestCallback<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // The callback delivers an untyped object, so it is written back to JSON
                        // and parsed with a TypeToken to get typed WallpaperEntity items. A null
                        // or empty result ends here, and the view is not called.
                        List<WallpaperEntity> wallpaperEntityList = gson.fromJson(gson.toJson(object), new TypeToken<List<WallpaperEntity>>() {
                        }.getType());
                        if(wallpaperEntityList != null && wallpaperEntityList.size()>0){
                            // Seed the local table only while it is still empty
                            long wallCount = DatabaseManager.getInstance(context.getApplicationContext()).getWallpaperDao().count();
                            // An existing table is never refreshed: with 10 stored rows and 12
                            // fetched, nothing is inserted and the view still gets the 10.
                            if(wallCount == 0){
                                DatabaseManager.getInstance(context.getApplicationContext()).getWallpaperDao().insertAll(wallpaperEntityList);
                            }
                            // The view receives the rows read back from the database, not the
                            // fetched list.
                            List<WallpaperEntity> list = DatabaseManager.getInstance(context.getApplicationContext()).getWallpaperDao().queryAll();
                            view.getWallpaperSuccess(list);
                        }
                    }


                    @Override
                    public void onError(ApiException error) {
                        // Errors go to the base callback's handling, and the view gets no
                        // wallpaper call.
                        super.onError(error);
                    }
                }
        );
    }

    /**
     * The timer emits once, after 500 ms, on the main thread, so toMain runs exactly once per
     * call, unless the launcher is destroyed first.
     */
    public void scheduleMainJump() {
        Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Registering the timer lets release cancel a jump that has not fired yet.
                launch.add(d);
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                view.toMain();
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void release() {
        // clear disposes every registered subscription but keeps the container usable for later
        // additions.
        launch.clear();
    }

    @Override
    public void startLaunch() {
        // Emits a single value on an io thread and delivers it on the main thread, so the jump is
        // scheduled from the main thread. The total delay to toMain is this hop plus the 500 ms
        // timer.
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@androidx.annotation.NonNull Disposable d) {
                // Added to the same container as the timer, so one release stops either stage.
                launch.add(d);
            }

            @Override
            public void onNext(@androidx.annotation.NonNull Integer integer) {
                scheduleMainJump();
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
