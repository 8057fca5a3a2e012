/*
 * Shows one head image passed in the starting intent and lets the user save it to the gallery or
 * toggle its favourite flag in the local database. The image is loaded with Glide for display.
 * Saving is gated by a storage-permission request, then a confirm dialog, then a CoreManager
 * callback. Only after that chain does a background thread fetch the bitmap and hand it back to
 * the UI thread for writing. The favourite toggle changes the entity held in the activity and
 * writes it back through the head-image DAO, so the same object drives both the icon and the
 * stored row.
 */
package com.seldelix.new_imageedit_28.ui.mime.main.two;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jsbz.bjt.R;
import com.seldelix.new_imageedit_28.dao.DatabaseManager;
import com.seldelix.new_imageedit_28.databinding.ActivityHeadImgShowBinding;
import com.seldelix.new_imageedit_28.entitys.HeadImgEntity;
import com.seldelix.new_imageedit_28.utils.VTBStringUtils;
import com.seldelix.new_imageedit_28.utils.VTBTimeUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ImageSaveUtil;
import com.viterbi.common.util.LogUtil;
import com.viterbi.common.util.PermissionUtil;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.concurrent.ExecutionException;

public class HeadImgShowActivity extends BaseActivity<ActivityHeadImgShowBinding, BasePresenter> {
    /**
     * Entity read from the intent in initView. Both the save and favourite actions rely on it
     * being set there.
     */
    private HeadImgEntity data;

    @Override
    public void bindEvent() {
        // One click handler serves all bound views and dispatches on the view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.include6.tvTitle.setTextColor(getColor(R.color.white));
        // Expects a serializable HeadImgEntity under the "data" key, as HeadImgTypeActivity puts
        // it there.
        data = (HeadImgEntity) getIntent().getSerializableExtra("data");
        binding.include6.setTitleStr("头像");
        // Caches both original and transformed data on disk. The later bitmap fetch for saving
        // loads the same URL.
        Glide.with(mContext).load(data.getImgUrl())
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.wallImg);
        // Collect flag 1 means favourited and shows the filled icon. Any other value shows the
        // empty one.
        if (data.getIscollect() == 1) {
            binding.icSelect.setImageResource(R.mipmap.aa_bz_ic5);
        } else {
            binding.icSelect.setImageResource(R.mipmap.aa_bz_ic1);
        }
        // CoreManager is given the activity once its view is set up.
        CoreManager.getInstance().showInActivity(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ic_save:
                // Asks for read and write storage together. Only when every permission is granted
                // does the flow go on.
                PermissionUtil.requestPermissions(HeadImgShowActivity.this, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                            @Override
                            public void onResult(boolean isAllGranted) {
                                if (isAllGranted) {
                                    // The confirm dialog is the last user step before saving.
                                    // Cancel does nothing.
                                    DialogUtil.showConfirmDialog(mContext, "", "点击确定开始保存头像", new ConfirmDialog.OnDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Saving runs only from the onFinish callback, so it
                                            // waits for CoreManager to finish first.
                                            CoreManager.getInstance().showWithCallback(HeadImgShowActivity.this, new CoreManager.OnFinishListener() {
                                                @Override
                                                public void onFinish() {
                                                    // A plain thread is used because Glide's
                                                    // submit().get() blocks and must stay off the UI
                                                    // thread.
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                // Requests the image as a Bitmap and waits for the
                                                                // load to finish. A failed load surfaces as
                                                                // ExecutionException below.
                                                                Bitmap bitmap = Glide.with(mContext).asBitmap()
                                                                        .load(data.getImgUrl())
                                                                        .submit()
                                                                        .get();

                                                                // Saving and toasting are posted back to the UI
                                                                // thread. A null bitmap leads to no save and no
                                                                // toast.
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        if (bitmap != null) {
                                                                            // The file goes under "savedimages" and is named
                                                                            // from the current time value plus ".jpg". The save
                                                                            // result is logged and picks the toast.
                                                                            boolean saved = ImageSaveUtil.saveBitmap(mContext, bitmap,
                                                                                    "savedimages", VTBTimeUtils.currentDateParserLong() + ".jpg",
                                                                                    true);
                                                                            // Logs the boolean save result as a string under a
                                                                            // dashed tag.
                                                                            LogUtil.log("-------------", saved + "");
                                                                            ToastUtil.show(saved ? "已保存至相册" : "保存失败");
                                                                        }
                                                                    }
                                                                });
                                                            } catch (ExecutionException e) {
                                                                // Load failures and interruption print a stack trace
                                                                // and tell the user that nothing was saved.
                                                                e.printStackTrace();
                                                                runOnUiThread(() -> ToastUtil.show("保存失败"));
                                                            } catch (InterruptedException e) {
                                                                e.printStackTrace();
                                                                runOnUiThread(() -> ToastUtil.show("保存失败"));
                                                            }
                                                        }
                                                    }).start();
                                                }
                                            });

                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                }
                            }
                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            // The title bar's back button just closes the screen.
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ic_select:
                // Flips the flag 1→0 or otherwise →1, swaps the icon, toasts the new state and
                // updates the row. For example, an entity with flag 0 becomes 1 and shows the
                // filled icon.
                if (data.getIscollect() == 1) {
                    binding.icSelect.setImageResource(R.mipmap.aa_bz_ic1);
                    ToastUtil.show("取消收藏");
                    data.setIscollect(0);
                    // update persists the changed entity, so the list screen sees the new flag
                    // when it reloads on resume.
                    DatabaseManager.getInstance(mContext).getHeadImgDao().update(data);
                } else {
                    binding.icSelect.setImageResource(R.mipmap.aa_bz_ic5);
                    ToastUtil.show("收藏成功");
                    data.setIscollect(1);
                    DatabaseManager.getInstance(mContext).getHeadImgDao().update(data);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        // The data-binding layout is set here, after super.onCreate.
        setDataBindingLayout(R.layout.activity_head_img_show);
        // On API 21 and up the content is laid out under a transparent status bar, so the image
        // can fill the top of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
