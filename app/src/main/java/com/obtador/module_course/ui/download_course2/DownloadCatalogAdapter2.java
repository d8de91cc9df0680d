/*
 * Renders a three-level expandable course catalog in which each row is either a collapsible
 * heading or a downloadable video showing its download status. convert picks the layout by item
 * type and binds titles and expand arrows. For a video row it tags tv_status with the video's
 * Alivid, registers a DownloadService callback keyed by that id, and draws the current state
 * through handleDownloadView. Callbacks reach handleDownloadView with the holder they captured, so
 * the tag comparison there stops a recycled holder from showing another video's status. Taps on
 * iv_download go to the adapter's child-click listener.
 */
package com.obtador.module_course.ui.download_course2;

import android.view.View;
import android.widget.TextView;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.VideoDownloadCallback;
import com.obtador.lib_common.data.model.VideoModel;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.lib_common.video.VideoStatusUtil;
import com.obtador.module_course.R;
import com.obtador.module_course.data.model.CatalogModel1;
import com.obtador.module_course.data.model.CatalogModel2;
import com.obtador.module_course.data.model.CatalogModel3;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

import timber.log.Timber;

public class DownloadCatalogAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 一级MenuItem 树结构
     */
    public static final int LEVEL_1 = 1;
    /**
     * 二级MenuItem 树结构
     */
    public static final int LEVEL_2 = 2;
    /**
     * 三级MenuItem 树结构
     */
    public static final int LEVEL_3 = 3;


    /**
     * Starts with no data, which setNewData supplies later, and maps each level constant to its
     * own row layout, so every item's getItemType must return one of the three values.
     */
    public DownloadCatalogAdapter2() {
        super(null);
        addItemType(LEVEL_1, R.layout.item_download_catalog_11);
        addItemType(LEVEL_2, R.layout.item_download_catalog_22);
        addItemType(LEVEL_3, R.layout.item_download_catalog_33);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        VideoModel videoModel;
        boolean isRootCatalog;
        switch (item.getItemType()) {
            case LEVEL_1:
                CatalogModel1 itemResult = (CatalogModel1) item;
                // A level-1 item whose rootId is not -1 is a heading with an expand arrow; -1
                // marks a single video placed directly at the top level, handled in the else
                // branch.
                isRootCatalog = itemResult.getRootId() != -1;
                videoModel = itemResult.getVideoModel();
                if (itemResult.isExpanded()) {
                    helper.setImageResource(R.id.iv_arrow, R.drawable.arrow_up_solid);
                } else {
                    helper.setImageResource(R.id.iv_arrow, R.drawable.arrow_down_solid);
                }
                if (isRootCatalog) {
                    helper.setText(R.id.tv_title, itemResult.getRootName());
                    helper.getView(R.id.cl1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.cl2).setVisibility(View.GONE);
                    helper.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_catalog, itemResult.getPartName());
                    helper.getView(R.id.cl1).setOnClickListener(view -> {
                        // The position is read at click time rather than captured at bind time,
                        // because expand and collapse insert and remove rows and shift the
                        // positions of later rows.
                        int position = helper.getAdapterPosition();
                        if (itemResult.isExpanded()) {
                            collapse(position);
                        } else {
                            expand(position);
                        }
                    });
                } else {
                    helper.getView(R.id.cl1).setVisibility(View.GONE);
                    helper.getView(R.id.cl2).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_title2, videoModel.getVideoName());
                    setDownloadCallback(helper, videoModel);
                    helper.getView(R.id.iv_arrow).setVisibility(View.GONE);
                    // The tag links this holder to this video; handleDownloadView draws only while
                    // the tag still equals the Alivid it was called for.
                    helper.getView(R.id.tv_status).setTag(videoModel.getAlivid());
                    handleDownloadView(helper, videoModel);
                    helper.addOnClickListener(R.id.iv_download);
                }
                break;

            case LEVEL_2:
                CatalogModel2 itemResult2 = (CatalogModel2) item;
                // A level-2 item with a groupId other than -1 is a chapter heading; otherwise the
                // item is itself a video and is bound like a level-1 video row.
                isRootCatalog = itemResult2.getGroupId() != -1 ? true : false;
                boolean isChapter = isRootCatalog;
                if (isChapter) {
                    helper.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                    // Chapter rows have nothing to download, so the icon is hidden, and the tag is
                    // cleared so a video that this holder showed before no longer writes into it.
                    helper.getView(R.id.iv_download).setVisibility(View.GONE);
                    helper.getView(R.id.tv_status).setTag(null);
                    helper.setText(R.id.tv_title, itemResult2.getGroupName());
                    if (itemResult2.isExpanded()) {
                        helper.setImageResource(R.id.iv_arrow, R.drawable.ic_arrow_up);
                    } else {
                        helper.setImageResource(R.id.iv_arrow, R.drawable.ic_arrow_down);
                    }
                    // The whole row toggles a chapter, unlike level 1, where only cl1 reacts.
                    helper.itemView.setOnClickListener(view -> {
                        int position3 = helper.getAdapterPosition();
                        if (itemResult2.isExpanded()) {
                            collapse(position3);
                        } else {
                            expand(position3);
                        }
                    });
                } else {
                    VideoModel videoModel2 = itemResult2.getVideoModel();
                    setDownloadCallback(helper, videoModel2);
                    helper.getView(R.id.iv_arrow).setVisibility(View.GONE);
                    helper.getView(R.id.tv_status).setTag(videoModel2.getAlivid());
                    handleDownloadView(helper, videoModel2);
                    helper.setText(R.id.tv_title, videoModel2.getVideoName());
                    helper.addOnClickListener(R.id.iv_download);
                }
                break;

            case LEVEL_3:
                // Level-3 items are always videos; their part name goes into tv_num.
                CatalogModel3 itemResult3 = (CatalogModel3) item;
                VideoModel video = itemResult3.getVideoModel();
                setDownloadCallback(helper, video);
                helper.setText(R.id.tv_title, itemResult3.getVideoModel().getVideoName());
                helper.setText(R.id.tv_num, itemResult3.getPartName());
                helper.getView(R.id.tv_status).setTag(video.getAlivid());
                handleDownloadView(helper, video);
                helper.addOnClickListener(R.id.iv_download);
                break;
        }
    }

    private boolean isVideoDownloaded(VideoModel model) {
        return model != null && model.getVideoDB() != null && model.getVideoDB().dlState == 1;
    }

    /**
     * Removes any earlier listener for this Alivid and installs one that captures this holder and
     * model, so only the holder bound most recently for a video receives its updates. Each
     * non-null update is stored on the model, so a later rebind draws the latest status.
     */
    private void setDownloadCallback(BaseViewHolder helper, VideoModel video) {
        DownloadService.removeVideoDownloadCallback(video.getAlivid());
        DownloadService.setVideoDownloadListener(video.getAlivid(), new VideoDownloadCallback() {
            @Override
            public void callback(AliyunDownloadMediaInfo info) {
                if (info == null) return;
                video.setVideoInfo(info);
                handleDownloadView(helper, video);
            }
        });
    }

    /**
     * Idle look: empty status text, download icon shown, row enabled.
     */
    private void resetDownloadView(BaseViewHolder helper) {
        setTextAndColor(helper, "", R.color.textColorHint, R.color.textColorPrimary2, View.VISIBLE, true);
    }

    /**
     * The status comes from the live downloader info if present, else from the stored dlState
     * converted by VideoStatusUtil, else it stays Prepare. Prepare is split further: a video
     * already in DownloadService's queue shows the preparing text with the icon hidden, while any
     * other reverts to the idle look. Error shows the icon again and re-enables the row so the
     * download can be retried.
     */
    private void handleDownloadView(BaseViewHolder helper, VideoModel video) {
        if (helper == null || video == null) {
            return;
        }
        AliyunDownloadMediaInfo.Status status = AliyunDownloadMediaInfo.Status.Prepare;
        if (video.getVideoInfo() != null) {
            status = video.getVideoInfo().getStatus();
        } else if (video.getVideoDB() != null) {
            status = VideoStatusUtil.covertVideoStatus(video.getVideoDB().dlState);
        }
        // Drops the update when this holder has since been rebound to another video or to a
        // chapter row with a null tag.
        if (!Objects.equals(helper.getView(R.id.tv_status).getTag(), video.getAlivid())) {
            return;
        }
        if (status == AliyunDownloadMediaInfo.Status.Prepare) {
            boolean isWait = DownloadService.isExistDownloadQueue(video.getAlivid());
            if (isWait) {
                setTextAndColor(helper, "准备下载", R.color.textColorHint, R.color.textColorPrimary2, View.GONE, false);
            } else {
                resetDownloadView(helper);
            }
        } else if (status == AliyunDownloadMediaInfo.Status.Wait) {
            Timber.d("下载状态：Wait");
            setTextAndColor(helper, "准备下载", R.color.textColorHint, R.color.textColorPrimary2, View.GONE, false);
        } else if (status == AliyunDownloadMediaInfo.Status.Start) {
            Timber.d("下载状态：Start");
            setTextAndColor(helper, "下载中", R.color.textColorTheme, R.color.textColorHint, View.GONE, false);
        } else if (status == AliyunDownloadMediaInfo.Status.Complete) {
            Timber.d("下载状态：Complete");
            setTextAndColor(helper, "已下载", R.color.textColorHint, R.color.textColorHint, View.GONE, false);
        } else if (status == AliyunDownloadMediaInfo.Status.Stop) {
            setTextAndColor(helper, "已暂停", R.color.textColorTheme, R.color.textColorHint, View.GONE, false);
        } else if (status == AliyunDownloadMediaInfo.Status.Error) {
            Timber.d("下载状态：Error");
            setTextAndColor(helper, "下载失败", R.color.textColorHint, R.color.textColorPrimary2, View.VISIBLE, true);
        }
    }

    /**
     * Writes status text and color, colors whichever title views the current layout has (either
     * may be absent, hence the null checks), applies the visibility to the download icon and the
     * enabled flag to the whole row.
     */
    private void setTextAndColor(BaseViewHolder helper, String statusText, int statusColor, int titleColor, int visibility, boolean enable) {
        helper.setText(R.id.tv_status, statusText);
        ((TextView) helper.getView(R.id.tv_status)).setTextColor(App.getSafeColor(statusColor));
        TextView title1 = helper.getView(R.id.tv_title);
        TextView title2 = helper.getView(R.id.tv_title2);
        if (title1 != null) {
            title1.setTextColor(App.getSafeColor(titleColor));
        }
        if (title2 != null) {
            title2.setTextColor(App.getSafeColor(titleColor));
        }
        helper.getView(R.id.iv_download).setVisibility(visibility);
        helper.getView(R.id.tv_status).setVisibility(visibility << 1);
        helper.itemView.setEnabled(enable);
    }

}
