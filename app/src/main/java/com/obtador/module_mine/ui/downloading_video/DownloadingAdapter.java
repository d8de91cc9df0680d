/*
 * Binds each DownloadingModel row of the downloading-video list: checkbox visibility and
 * selection, course cover, video title, size, progress and a state label, plus click and delete
 * callbacks that report the data index. While binding, it registers a per-URL listener with
 * DownloadService that pushes live progress into the row's ProgressBar. The bar's tag holds the
 * URL it was last bound to, so a callback only writes to a row still showing that video. The
 * hosting screen supplies the two listeners through the setters.
 */
package com.obtador.module_mine.ui.downloading_video;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.VideoDownloadCallback;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.lib_common.widget.swipe_item.ItemClickListener;
import com.obtador.lib_common.widget.swipe_item.SwipeDeleteListener;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.model.DownloadingModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

public class DownloadingAdapter extends BaseQuickAdapter<DownloadingModel, BaseViewHolder> {
    private ItemClickListener itemClickListener;
    private SwipeDeleteListener deleteListener;

    public DownloadingAdapter() {
        super(R.layout.item_downloading_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, DownloadingModel item) {
        // Positions are shifted by the header count so listeners get an index into the data list;
        // with one header, adapter position 3 becomes data index 2.
        holder.getView(R.id.item_main).setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.click(holder.getAdapterPosition()-getHeaderLayoutCount());
            }
        });
        //checkbox
        holder.setGone(R.id.checkbox,item.isShowCheckbox());
        holder.getView(R.id.checkbox).setSelected(item.isSelected());

        //课程
        RequestManager glide = Glide.with(App.getApp());
        String imagePath = CommonUtils.getImageUrl(item.getCourse().coverUrl);
        RequestBuilder<Drawable> error = glide.load(imagePath).error(R.drawable.pic_error_default);
        error.into((ImageView) holder.getView(R.id.iv_cover));

        //视频
        Video video = item.getVideo();
        holder.setText(R.id.tv_title,video.videoName);
        holder.setText(R.id.tv_size, String.format("%sMB",CommonUtils.bToMb(video.fileSize)));
        ProgressBar pb_progress = holder.getView(R.id.pb_progress);
        pb_progress.setMax(100);
        pb_progress.setProgress(video.progress);
        // The tag records which video this recycled bar now shows, and the download callback
        // compares against it.
        pb_progress.setTag(video.url);
        TextView tv_speed = holder.getView(R.id.tv_speed);
        // Only dlState 4, 3 and 0 set the label; any other state leaves whatever text and colour
        // the recycled view already had.
        if (video.dlState == 4) {
            tv_speed.setText("已暂停");
            tv_speed.setTextColor(App.getSafeColor(R.color.textColorTheme));
        } else if (video.dlState == 3){
            tv_speed.setText("等待下载");
            tv_speed.setTextColor(App.getSafeColor(R.color.textColorGrey));
        } else if (video.dlState == 0){
            tv_speed.setText(item.getSpeed());
            tv_speed.setTextColor(App.getSafeColor(R.color.textColorGrey));
        }

        //取消下载
        holder.getView(R.id.ll_delete).setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.click(v,holder.getAdapterPosition()-getHeaderLayoutCount());
            }
        });

        setDownloadCallback(holder,video);
    }

    private void setDownloadCallback(BaseViewHolder helper,Video video) {
        // Dropping the old listener first keeps one callback per URL, so rebinding a row replaces
        // its listener rather than stacking another.
        DownloadService.removeVideoDownloadCallback(video.url);
        DownloadService.setVideoDownloadListener(video.url, new VideoDownloadCallback() {
            @Override
            public void callback(AliyunDownloadMediaInfo mediaInfo) {
                ProgressBar pb_progress = helper.getView(R.id.pb_progress);
                // Skips updates when the holder has since been rebound to a different video, so
                // progress never lands on the wrong row.
                if (pb_progress.getTag() == null || !Objects.equals(pb_progress.getTag(), video.url)) return;
                //设置进度
                if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                    // Once the download reports Start the label is cleared; later callbacks only
                    // move the bar.
                    helper.setText(R.id.tv_speed,"");
                }
                pb_progress.setProgress(mediaInfo.getProgress());
            }
        });
    }


    public void setDeleteListener(SwipeDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
