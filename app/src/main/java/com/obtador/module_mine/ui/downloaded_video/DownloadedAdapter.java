/*
 * Binds each downloaded video to a row showing the course cover, a title colored by whether it is
 * playing, the file size in MB and a study status. The status is derived from the saved watch
 * progress compared with the video's duration.
 */
package com.obtador.module_mine.ui.downloaded_video;

import android.widget.ImageView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.model.DownloadedModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DownloadedAdapter extends BaseQuickAdapter<DownloadedModel, BaseViewHolder> {

    public DownloadedAdapter() {
        super(R.layout.item_downloaded_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadedModel item) {
        // Glide loads with the application context, and a failed load shows pic_error_default.
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(item.getCoverUrl()))
                .error(R.drawable.pic_error_default)
                .into((ImageView) helper.getView(R.id.iv_cover));

        helper.setText(R.id.tv_title, item.getVideoModel().getVideoName());
        // isPlaying is set by DownloadedVideoActivity.playVideo, which clears the previous video's
        // flag and refreshes the list, so one title at a time carries the theme color.
        helper.setTextColor(R.id.tv_title, item.getVideoModel().isPlaying() ? App.getSafeColor(R.color.textColorTheme) :
                App.getSafeColor(R.color.textColorPrimary2));


        helper.setText(R.id.tv_size, String.format("%sMB", CommonUtils.bToMb(item.getVideoModel().getVideoDB().fileSize)));

        //学习进度
        int progress = item.getVideoModel().getWatchProgress();
        // Cleared first because rows are recycled; only the in-progress branch fills it again.
        helper.setText(R.id.tv_progress, "");
        if (progress == 0) {
            helper.setText(R.id.tv_status, "未学习");
            helper.setTextColor(R.id.tv_status, App.getSafeColor(R.color.textColorTheme));
        } else if (progress == item.getVideoModel().getDuration()) {
            helper.setText(R.id.tv_status, "已学完");
            helper.setTextColor(R.id.tv_status, App.getSafeColor(R.color.textColorGrey2));
        } else {
            helper.setText(R.id.tv_status, "学习中");
            helper.setTextColor(R.id.tv_status, App.getSafeColor(R.color.textColorTheme));
            // For example, progress 90 shows 上次看到 followed by TimeUtils.formatSecond(90).
            helper.setText(R.id.tv_progress, String.format("上次看到%s", TimeUtils.formatSecond(progress)));
        }
    }
}
