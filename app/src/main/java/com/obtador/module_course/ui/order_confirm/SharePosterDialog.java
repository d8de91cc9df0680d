/*
 * Bottom popup that fetches poster images for the id assembleActiveId, shows the first one, and
 * lets the user send it to QQ, to a WeChat chat or timeline, or save it to the public Pictures
 * folder. initPopupContent starts the load; the decoded bitmap lands in posterBitmap, which
 * onClick checks before any action and which downloadImage reads on a disk thread. onDismiss
 * recycles that bitmap, and it and downloadImage synchronize on the dialog, so compression never
 * runs on freed pixels. Each completed action dismisses the popup.
 */
package com.obtador.module_course.ui.order_confirm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;

import com.obtador.lib_common.App;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.FileUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.widget.dialog.DialogClickListener;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.data.CourseRepo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

public class SharePosterDialog extends BottomPopupView implements View.OnClickListener {

    /**
     * Kept as an Activity because ShareAction and the permission request below both take one.
     */
    final Activity activity;
    private final int assembleActiveId;
    /**
     * Null until the poster decodes and again after onDismiss; code on another thread reads it
     * only while holding the lock on this dialog.
     */
    Bitmap posterBitmap;

    private final IWXAPI api;


    @Override
    protected void onDismiss() {
        // Recycles and clears under the same lock downloadImage holds, so a save in progress
        // finishes compressing before the pixels are freed.
        synchronized (this) {
            if (posterBitmap != null) {
                posterBitmap.recycle();
            }
            posterBitmap = null;
        }
        super.onDismiss();
    }

    public SharePosterDialog(@NonNull Activity context, int assembleActiveId) {
        super(context);
        this.activity = context;
        this.assembleActiveId = assembleActiveId;
        // Created once per dialog and reused by both WeChat branches of onClick.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_poster;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ImageView iv_poster = findViewById(R.id.iv_poster);
        LinearLayout ll_qq = findViewById(R.id.ll_qq);
        LinearLayout ll_weixin = findViewById(R.id.ll_weixin);
        LinearLayout ll_pengyouquan = findViewById(R.id.ll_pengyouquan);
        LinearLayout ll_download = findViewById(R.id.ll_download);

        ll_qq.setOnClickListener(this);
        ll_weixin.setOnClickListener(this);
        ll_pengyouquan.setOnClickListener(this);
        ll_download.setOnClickListener(this);

        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());

        // A null or empty URL list dismisses the dialog; otherwise only the first URL is used,
        // FileUtils.compatBase64OrUrl turns it into a bitmap, and its error callback shows a toast
        // and dismisses.
        LinearLayout ll_loading = findViewById(R.id.ll_loading);
        CourseRepo.instance().fetchPoster(assembleActiveId)
                .subscribe(new CommonObserver<List<String>>() {
                    @Override
                    public void onNext(@NonNull List<String> strings) {
                        if (strings == null || strings.isEmpty()) {
                            dismiss();
                            return;
                        }
                        String url = strings.get(0);
                        FileUtils.compatBase64OrUrl(activity, url, (bitmap) -> {
                            // Stored before the null check, so a null bitmap leaves sharing
                            // disabled and the loading view visible.
                            posterBitmap = bitmap;
                            if (bitmap != null) {
                                Glide.with(App.getApp()).load(bitmap)
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                // Hides the loading view only once Glide has the
                                                // image; returning false lets Glide still set it on
                                                // iv_poster, and a failed load leaves the loading
                                                // view shown.
                                                ll_loading.setVisibility(View.GONE);
                                                return false;
                                            }
                                        }).into(iv_poster);
                            }

                        }, (throwable -> {
                            T.show("海报加载失败");
                            dismiss();
                        }));
                    }
                });


    }

    @Override
    public void onClick(View v) {
        // Guards all four actions, since the bitmap may still be loading or already freed.
        if (posterBitmap == null) {
            T.show("图片加载成功之后才可以分享哦");
            return;
        }

        // QQ goes through ShareAction, while both WeChat branches build a SendMessageToWX request
        // by hand; those two differ only in scene, WXSceneSession for a chat and WXSceneTimeline
        // for the timeline.
        int i = v.getId();
        if (i == R.id.ll_qq) {
            UMImage image = new UMImage(getContext(), posterBitmap);
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(image).share();
            dismiss();
        } else if (i == R.id.ll_weixin) {
            WXImageObject imageObject = new WXImageObject();
            // The image travels as bytes in imageData, produced by CommonUtils.Bitmap2Bytes512,
            // not as the Bitmap itself.
            imageObject.imageData = CommonUtils.Bitmap2Bytes512(posterBitmap);

            WXMediaMessage wxMediaMessage = new WXMediaMessage(imageObject);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = wxMediaMessage;
            req.transaction = "";
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
            dismiss();
        } else if (i == R.id.ll_pengyouquan) {
            WXImageObject imageObject = new WXImageObject();
            imageObject.imageData = CommonUtils.Bitmap2Bytes512(posterBitmap);
            WXMediaMessage wxMediaMessage = new WXMediaMessage(imageObject);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = wxMediaMessage;
            req.transaction = "";
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
            dismiss();
        } else if (i == R.id.ll_download) {
            checkPermission();
        }
    }

    private void checkPermission() {
        XXPermissions.with(activity)
                .constantRequest()
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // Saves only when every permission in the storage group is granted; a
                        // partial grant does nothing here.
                        if (all) {
                            downloadImage();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ((TwoButtonDialog) new XPopup.Builder(getContext())
                                .asCustom(new TwoButtonDialog(getContext())))
                                .setTitle("温馨提示")
                                .setBody("亲爱的用户，保存图片需要您同意存储权限")
                                .setConfirmText("去设置")
                                .setConfirmListener(new DialogClickListener() {
                                    @Override
                                    public void btnClick(BasePopupView popupView, View v) {
                                        popupView.dismiss();
                                        XXPermissions.gotoPermissionSettings(getContext());
                                    }
                                })
                                .show();
                    }
                });
    }

    private void downloadImage() {
        // Runs on the disk IO executor; the toast and dismiss are posted back to the main thread
        // in both outcomes.
        ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
            File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File assemblePath = new File(publicDirectory, "com.obtador.assemble");
            if (!assemblePath.exists()) {
                assemblePath.mkdirs();
            }
            // The name is only the current date as yyyyMMdd plus .jpg, so two saves on the same
            // day open the same file and FileOutputStream replaces the earlier image.
            String imageName = TimeUtils.getTimeStr("yyyyMMdd", new Date()) + ".jpg";
            File file = new File(assemblePath, imageName);
            try (FileOutputStream fo = new FileOutputStream(file)) {
                // Compresses at full JPEG quality under the dialog's lock; if onDismiss already
                // cleared the bitmap, the file is left empty and the success path below still
                // runs.
                synchronized (this) {
                    if (posterBitmap != null) {
                        posterBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                    }
                }
                fo.flush();
                fo.close();
                ArchTaskExecutor.getInstance().postToMainThread(() -> {
                    T.show("保存成功,请到手机图库查看");
                    dismiss();
                });
            } catch (IOException e) {
                e.printStackTrace();
                ArchTaskExecutor.getInstance().postToMainThread(() -> {
                    T.show("保存失败");
                    dismiss();
                });
            }

        });
    }


}
