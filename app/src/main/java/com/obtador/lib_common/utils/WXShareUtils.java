/*
 * Shares a course as a WeChat webpage message. The method fills the link, title and description
 * from the bean, starts a Glide load of the thumbnail, and then uses an RxJava stream to wait for
 * that image on a new thread. The image is converted to bytes there, and the request is sent from
 * the main thread. The optional done callback gets false for a null bean or a stream error, and
 * otherwise gets the result of sendReq.
 */
package com.obtador.lib_common.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.request.CourseShareBean;
import com.obtador.lib_common.function.Consumer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

public class WXShareUtils {

    /**
     * sceneType is copied into req.scene unchanged. Only WXSceneSession is compared here, and both
     * branches fill the message the same way.
     */
    @SuppressLint("CheckResult")
    public static void shareWXByData(IWXAPI api, int sceneType, CourseShareBean.WxBean bean, @Nullable Consumer<Boolean> done){
        // A null bean reports failure at once, and nothing is sent.
        if (bean == null) {
            if (done != null) {
                done.accept(false);
            }
            return;
        }
        WXWebpageObject courseObj = new WXWebpageObject();
        WXMediaMessage courseMsg = new WXMediaMessage(courseObj);
        // Assigned exactly once in either branch, so it is effectively final and the lambda below
        // can capture it. submit() starts the load right away. The source is the raw thumb value
        // when imgurl is empty, and imgurl passed through getImageUrl otherwise.
        FutureTarget<Drawable> target;
        // 设置链接
        if (sceneType != SendMessageToWX.Req.WXSceneSession) {
            // The link is resolved into a full URL by CommonUtils.getUrlByPath before it is set.
            courseObj.webpageUrl = CommonUtils.getUrlByPath(bean.getLink());
            // 设置标题
            courseMsg.title = bean.getTitle();
            // 设置描述
            courseMsg.description = bean.getDesc();
            // 获取图片
            target = Glide.with(App.getApp())
                    .load(TextUtils.isEmpty(bean.getImgurl()) ? bean.getImgThumb() :
                            CommonUtils.getImageUrl(bean.getImgurl()))
                    .submit();
        } else {
            courseObj.webpageUrl = CommonUtils.getUrlByPath(bean.getLink());
            // 设置标题
            courseMsg.title = bean.getTitle();
            // 设置描述
            courseMsg.description = bean.getDesc();
            // 获取图片
            target = Glide.with(App.getApp())
                    .load(TextUtils.isEmpty(bean.getImgurl()) ? bean.getImgThumb() :
                            CommonUtils.getImageUrl(bean.getImgurl()))
                    .submit();
        }
        // target.get() blocks, so the work runs on a new thread. The result is delivered on the
        // main thread, where sendReq is called.
        Observable.create((ObservableOnSubscribe<byte[]>) emitter -> {
            Drawable drawable;
            try {
                // Waits for the Glide load to finish. Any load failure or interruption is logged
                // and treated as having no image.
                drawable = target.get();
            } catch (Exception e) {
                Timber.e(e);
                drawable = null;
            }
            // A failed image load emits an empty array instead of an error, so the share still
            // goes out without a thumbnail.
            byte[] bytes;
            try {
                // The drawable is turned into a bitmap and then into bytes. If either step throws,
                // the finally still runs and the exception reaches onError.
                bytes = drawable == null ? new byte[] {}
                        : CommonUtils.Bitmap2Bytes(CommonUtils.drawableToBitmap(drawable));
            } finally {
                // Releases the Glide target on both outcomes, so the loaded resource is not held
                // after conversion.
                Glide.with(App.getApp()).clear(target);
            }
            emitter.onNext(bytes);
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<byte[]>() {
                    // The Disposable is not kept, so nothing can cancel the stream once it has
                    // started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        // An empty array leaves thumbData unset.
                        if (bytes.length > 0) {
                            courseMsg.thumbData = bytes;
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // A fixed transaction string is used for every course share request.
                        req.transaction = "course_wx";
                        req.message = courseMsg;
                        req.scene = sceneType;
                        // done receives whatever sendReq returns.
                        boolean succeed = api.sendReq(req);
                        if (done != null) {
                            done.accept(succeed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown inside the create lambda arrive here on the main thread,
                        // and nothing is sent in that case.
                        Timber.e(e);
                        if (done != null) {
                            done.accept(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
