/*
 * Runs the launch screen: on first run it shows a consent dialog and requests the wallpaper list,
 * otherwise it starts the launch at once. The presenter's startLaunch schedules a delayed call
 * back into toMain. toMain initialises CoreManager, then shows its splash in the container and
 * opens MainActivity when the splash finishes. Agreeing in the dialog stores the consent, so later
 * starts skip the dialog; disagreeing calls exitApp.
 */
package com.seldelix.new_imageedit_28.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.jsbz.bjt.R;
import com.seldelix.new_imageedit_28.common.App;
import com.seldelix.new_imageedit_28.databinding.ActivityLauncherBinding;
import com.seldelix.new_imageedit_28.entitys.WallpaperEntity;
import com.seldelix.new_imageedit_28.ui.mime.main.MainActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import java.util.List;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck runs, because both of its branches call
        // into it.
        createPresenter(new WallpaperPresenter(mContext, this));
        permissionsCheck();
    }

    @Override
    public void initView() {

    }

    /**
     * The stored consent decides the path: without it, startLaunch waits for onAgree; with it, the
     * dialog is never built.
     */
    private void permissionsCheck() {
        if (!AgreementUtils.isAgreed(this)) {
            showPermissionsDialog();
            // The wallpaper request runs alongside the open dialog, and only on this first-run
            // path.
            presenter.fetchWallpapers();
        } else {
            presenter.startLaunch();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Listener() {
            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Both link handlers open the same screen and differ in the type extra. The
                // privacy view also gets the channel and privacy address, and the agreement view
                // gets the terms address.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "示范科技集团");
                intent.putExtra("replayAppName", "娇涩壁纸");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "示范科技集团");
                intent.putExtra("replayAppName", "娇涩壁纸");
                intent.putExtra("app_terms", App.termsUrl);

                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onAgree() {
                // The SDK is initialised before the launch starts. The agreed flag is stored
                // afterwards, so the next start takes the else branch in permissionsCheck.
                VTBApplication.getInstance().initSdk();
                presenter.startLaunch();
                AgreementUtils.setAgreed(LauncherActivity.this, true);
            }
        });

        // The dialog is not shown when the activity is already finishing, since the activity's
        // window can no longer host it.
        if (!mContext.isFinishing())
            dialog.show();
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void bindEvent() {
        // Consume touches on the mask while the core manager asks to intercept them
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so nothing under the mask receives it; false
                // passes it through.
                if (CoreManager.getInstance().shouldInterceptTouch()) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * This is the last launch step: CoreManager.showSplash draws into binding.container, and its
     * onFinish opens MainActivity.
     */
    private void start() {
        CoreManager.getInstance().showSplash(this, binding.container, new CoreManager.SplashCallback() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }
        });
    }

    @Override
    public void toMain() {
        // This is reached from the presenter's timed jump. start runs only once CoreManager
        // reports ready, so the splash is never shown before init.
        CoreManager.getInstance().init(this, App.channel, new CoreManager.InitCallback() {
            @Override
            public void onReady() {
                start();
            }
        });
    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> list) {

    }
}
