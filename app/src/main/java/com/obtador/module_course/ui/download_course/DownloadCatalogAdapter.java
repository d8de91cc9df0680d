/*
 * Shows a course catalog of up to three nested levels in a RecyclerView, lets the user tick videos
 * for download and shows each video's download status. convert binds each row by item type: rows
 * with a root or group id act as expand/collapse headers, and the others act as selectable video
 * rows. Each video row tags its status view with the video's alivid and registers a
 * DownloadService callback. That callback stores the new media info and redraws the row through
 * handleDownloadView, which ignores a row whose tag no longer matches. getAllDownloadVideos walks
 * the loaded rows and their sub-items to gather ticked videos that are not yet downloaded.
 */
package com.obtador.module_course.ui.download_course;

import android.view.View;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import timber.log.Timber;

/**
 * 这里为视频下载提供
 */
public class DownloadCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item types returned by getItemType; the constructor maps each to its row layout and convert
     * switches on them.
     */
    public final static int LEVEL_1 = 1;
    public final static int LEVEL_2 = 2;
    public final static int LEVEL_3 = 3;

    /**
     * Host screen, used by row clicks to clear its select-all checkbox through getViewBinding.
     */
    private final DownloadCourseActivity activity;

    /**
     * 获得当前所有选择的视频，只返回还未下载过的视频
     *
     * @return 待下载的视频列表
     */
    public List<VideoModel> getAllDownloadVideos() {
        // getData holds only the rows currently shown; children of a collapsed header are reached
        // through getSubItems below instead.
        List<MultiItemEntity> data = getData();
        if (data.size() == 0) return new ArrayList<>();

        // A HashSet collects the result because an expanded child is reached twice, once as its
        // own row and once through its parent's sub-items, and the same VideoModel object is then
        // kept once. The returned list does not follow catalog order.
        Set<VideoModel> set = new HashSet<>();
        for (MultiItemEntity item : data) {
            if (item instanceof CatalogModel1) {
                CatalogModel1 temp = (CatalogModel1) item;
                // A ticked, not-downloaded item adds its own video and skips its children;
                // otherwise (unticked, or already downloaded) the code descends. For example, an
                // unticked chapter whose second lesson is ticked contributes just that lesson.
                if (!isVideoDownloaded(temp.getVideoModel()) && temp.isSelected()) {
                    set.add(temp.getVideoModel());
                } else {
                    List<CatalogModel2> subItems = temp.getSubItems();
                    if (subItems != null) {
                        for (CatalogModel2 temp2 : subItems) {
                            if (!isVideoDownloaded(temp2.getVideoModel()) && temp2.isSelected()) {
                                set.add(temp2.getVideoModel());
                                // continue skips this child's own sub-items, following the same
                                // rule as the parent level.
                                continue;
                            }
                            List<CatalogModel3> subItems1 = temp2.getSubItems();
                            if (subItems1 != null) {
                                for (CatalogModel3 temp3 : subItems1) {
                                    if (!isVideoDownloaded(temp3.getVideoModel()) && temp3.isSelected()) {
                                        set.add(temp3.getVideoModel());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (item instanceof CatalogModel2) {
                CatalogModel2 temp2 = (CatalogModel2) item;
                if (!isVideoDownloaded(temp2.getVideoModel()) && temp2.isSelected()) {
                    set.add(temp2.getVideoModel());
                } else {
                    List<CatalogModel3> subItems1 = temp2.getSubItems();
                    if (subItems1 != null) {
                        for (CatalogModel3 temp3 : subItems1) {
                            if (!isVideoDownloaded(temp3.getVideoModel()) && temp3.isSelected()) {
                                set.add(temp3.getVideoModel());
                            }
                        }
                    }
                }
            }
            if (item instanceof CatalogModel3) {
                CatalogModel3 temp3 = (CatalogModel3) item;
                if (!isVideoDownloaded(temp3.getVideoModel()) && temp3.isSelected()) {
                    set.add(temp3.getVideoModel());
                }
            }
        }
        return new ArrayList<>(set);
    }

    /**
     * A video counts as downloaded only when a VideoDB record exists with dlState equal to 1; a
     * null model or null record counts as not downloaded, so the video can still be picked.
     */
    private boolean isVideoDownloaded(VideoModel videoModel) {
        return videoModel != null && videoModel.getVideoDB() != null && videoModel.getVideoDB().dlState == 1;
    }

    public DownloadCatalogAdapter(DownloadCourseActivity activity) {
        // Starts with no data; the activity supplies rows later with setNewData.
        super(null);
        this.activity = activity;
        addItemType(LEVEL_1, R.layout.item_download_catalog_1);
        addItemType(LEVEL_2, R.layout.item_download_catalog_2);
        addItemType(LEVEL_3, R.layout.item_download_catalog_3);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case LEVEL_1:
                CatalogModel1 model1 = (CatalogModel1) item;
                // A rootId other than -1 marks a header row; -1 marks a row that carries a video.
                boolean parent1 = model1.getRootId() != -1;
                VideoModel videoModel = model1.getVideoModel();
                //隐藏与显示需要的layout
                if (model1.isExpanded()) {
                    holder.setImageResource(R.id.iv_arrow, R.drawable.arrow_up_solid);
                } else {
                    holder.setImageResource(R.id.iv_arrow, R.drawable.arrow_down_solid);
                }
                if (parent1) {
                    holder.setText(R.id.tv_title, model1.getRootName());
                    holder.getView(R.id.cl1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.cl2).setVisibility(View.GONE);
                    holder.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_catalog, model1.getPartName());
                    // Reads the position at click time, since expanding or collapsing other rows
                    // shifts positions after binding.
                    holder.getView(R.id.cl1).setOnClickListener(view -> {
                        int position = holder.getAdapterPosition();
                        if (model1.isExpanded()) {
                            collapse(position);
                        } else {
                            expand(position);
                        }
                    });
                } else {
                    holder.getView(R.id.cl1).setVisibility(View.GONE);
                    holder.getView(R.id.cl2).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_title2, videoModel.getVideoName());
                    setDownloadCallback(holder, videoModel);
                    holder.getView(R.id.iv_arrow).setVisibility(View.GONE);
                    // The tag ties this row to one video, so handleDownloadView ignores a download
                    // callback left over from an earlier binding of this recycled holder.
                    holder.getView(R.id.tv_status).setTag(videoModel.getAlivid());
                    holder.getView(R.id.checkbox).setSelected(model1.isSelected());
                    handleDownloadView(holder, videoModel);
                    holder.getView(R.id.cl2).setOnClickListener(view -> {
                        // The listener sits on cl2, not on itemView, so disabling itemView in
                        // setTextAndColor does not block it; this check stops the user ticking a
                        // row that is queued, downloading or downloaded.
                        if (!holder.itemView.isEnabled()) return;
                        boolean selected = holder.getView(R.id.checkbox).isSelected();
                        if (selected) {
                            activity.getViewBinding().checkbox.setSelected(false);//点击了未选中的，那么整个全选也就是false
                        }
                        // Fetches the row from getData at the current position rather than using
                        // the captured model, then flips its selection and rebinds, which redraws
                        // the checkbox from the new state.
                        CatalogModel1 newItem = (CatalogModel1) getData().get(holder.getAdapterPosition());
                        newItem.setSelected(!selected);
                        notifyItemChanged(holder.getAdapterPosition());
                    });
                }
                break;
            case LEVEL_2: {
                CatalogModel2 model2 = (CatalogModel2) item;
                holder.getView(R.id.checkbox).setSelected(model2.isSelected());
                boolean parent2 = model2.getGroupId() != -1;
                if (parent2) {
                    // Re-enables the view, since a recycled holder may have been disabled while it
                    // showed a video row.
                    holder.itemView.setEnabled(true);
                    holder.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                    holder.getView(R.id.checkbox).setVisibility(View.GONE);
                    holder.setText(R.id.tv_title, model2.getGroupName());
                    if (model2.isExpanded()) {
                        holder.setImageResource(R.id.iv_arrow, R.drawable.ic_arrow_up);
                    } else {
                        holder.setImageResource(R.id.iv_arrow, R.drawable.ic_arrow_down);
                    }
                    holder.itemView.setOnClickListener(v -> {
                        int position = holder.getAdapterPosition();
                        if (model2.isExpanded()) {
                            collapse(position);
                        } else {
                            expand(position);
                        }
                    });
                } else {
                    VideoModel videoModel2 = model2.getVideoModel();
                    setDownloadCallback(holder, videoModel2);
                    holder.getView(R.id.iv_arrow).setVisibility(View.GONE);
                    holder.getView(R.id.tv_status).setTag(videoModel2.getAlivid());
                    handleDownloadView(holder, videoModel2);
                    holder.setText(R.id.tv_title, videoModel2.getVideoName());
                    // No enabled check is needed here: while itemView is disabled by
                    // setTextAndColor, Android does not deliver clicks to it.
                    holder.itemView.setOnClickListener(v -> {
                        boolean selected = holder.getView(R.id.checkbox).isSelected();
                        if (selected) {
                            activity.getViewBinding().checkbox.setSelected(false);//点击了未选中的，那么整个全选也就是false
                        }
                        CatalogModel2 newItem = (CatalogModel2) getData().get(holder.getAdapterPosition());
                        newItem.setSelected(!selected);
                        notifyItemChanged(holder.getAdapterPosition());
                    });
                }
            }
            break;
            case LEVEL_3:
                CatalogModel3 model3 = (CatalogModel3) item;
                holder.getView(R.id.checkbox).setSelected(model3.isSelected());
                VideoModel videoModel3 = model3.getVideoModel();
                setDownloadCallback(holder, videoModel3);
                holder.setText(R.id.tv_title, model3.getVideoModel().getVideoName());
                holder.setText(R.id.tv_num, model3.getPartName());
                holder.getView(R.id.tv_status).setTag(videoModel3.getAlivid());
                handleDownloadView(holder, videoModel3);
                holder.itemView.setOnClickListener(v -> {
                    boolean selected = holder.getView(R.id.checkbox).isSelected();
                    if (selected) {
                        activity.getViewBinding().checkbox.setSelected(false);//点击了未选中的，那么整个全选也就是false
                    }
                    CatalogModel3 newItem = (CatalogModel3) getData().get(holder.getAdapterPosition());
                    newItem.setSelected(!selected);
                    notifyItemChanged(holder.getAdapterPosition());
                });
                break;
            default:
                break;
        }
    }

    /**
     * 为视频注册下载状态回调，替换之前注册的回调
     */
    private void setDownloadCallback(BaseViewHolder helper, VideoModel video) {
        // Drops any listener already registered for this alivid before adding a new one, so
        // rebinding the same video does not stack callbacks.
        DownloadService.removeVideoDownloadCallback(video.getAlivid());
        DownloadService.setVideoDownloadListener(video.getAlivid(), new VideoDownloadCallback() {
            @Override
            public void callback(AliyunDownloadMediaInfo mediaInfo) {
                if (mediaInfo == null) return;
                // Stores the live media info on the model, which handleDownloadView reads before
                // the database state.
                video.setVideoInfo(mediaInfo);
                handleDownloadView(helper, video);
            }
        });
    }

    private void resetDownloadView(BaseViewHolder holder) {
        // Blank status text, checkbox shown and row enabled: the look of a video that is neither
        // queued nor downloading.
        setTextAndColor(holder, "", R.color.textColorHint, R.color.textColorPrimary2, View.VISIBLE, true);
    }

    /**
     * 处理VideoModel对象的下载展示
     */
    private void handleDownloadView(BaseViewHolder holder, VideoModel model) {
        if (holder == null || model == null) return;
        // Status comes from the live media info first, then from the stored dlState, and defaults
        // to Prepare when neither exists.
        AliyunDownloadMediaInfo.Status status = AliyunDownloadMediaInfo.Status.Prepare;
        if (model.getVideoInfo() != null) {
            status = model.getVideoInfo().getStatus();
        } else if (model.getVideoDB() != null) {
            status = VideoStatusUtil.covertVideoStatus(model.getVideoDB().dlState);
        }

        // Skips a row whose holder now shows another video, so a late callback cannot repaint it.
        if (!Objects.equals(holder.getView(R.id.tv_status).getTag(), model.getAlivid())) return;

        // Prepare covers both a video queued in DownloadService and one never started; only the
        // queued case locks the row. Any status not matched below leaves the row as it was.
        if (status == AliyunDownloadMediaInfo.Status.Prepare) {
            if (DownloadService.isExistDownloadQueue(model.getAlivid())) {//在下载队列里，显示“准备下载”
                setTextAndColor(holder, "准备下载", R.color.textColorHint, R.color.textColorPrimary2, View.GONE, false);

            } else {//不在下载队列里
                resetDownloadView(holder);
            }
        } else if (status == AliyunDownloadMediaInfo.Status.Wait) {
            Timber.d("下载状态：Wait");
            setTextAndColor(holder, "准备下载", R.color.textColorHint, R.color.textColorPrimary2, View.GONE, false);

        } else if (status == AliyunDownloadMediaInfo.Status.Start) {
            Timber.d("下载状态：Start");
            setTextAndColor(holder, "下载中", R.color.textColorTheme, R.color.textColorHint, View.GONE, false);

        } else if (status == AliyunDownloadMediaInfo.Status.Complete) {
            Timber.d("下载状态：Complete");
            setTextAndColor(holder, "已下载", R.color.textColorHint, R.color.textColorHint, View.GONE, false);

        } else if (status == AliyunDownloadMediaInfo.Status.Stop) {//暂停
            setTextAndColor(holder, "已暂停", R.color.textColorTheme, R.color.textColorHint, View.GONE, false);
        } else if (status == AliyunDownloadMediaInfo.Status.Error) {
            Timber.d("下载状态：Error");
            // An error re-enables the row and shows its checkbox so the video can be picked and
            // downloaded again.
            setTextAndColor(holder, "下载失败", R.color.textColorHint, R.color.textColorPrimary2, View.VISIBLE, true);
        }
    }

    /**
     * The second argument colours the status text and the third colours both titles; the last two
     * set checkbox visibility and whether the row accepts clicks.
     */
    private void setTextAndColor(BaseViewHolder holder, String text, int colorTextHint, int colorPrimary2, int visibility, boolean enabled) {
        holder.setText(R.id.tv_status, text);
        ((TextView) (holder.getView(R.id.tv_status))).setTextColor(App.getSafeColor(colorTextHint));
        TextView tvTitle = ((TextView) (holder.getView(R.id.tv_title)));
        TextView tvTitle2 = ((TextView) (holder.getView(R.id.tv_title2)));
        // Each title view is null-checked because a row layout may lack one of the two ids.
        if (tvTitle != null) {
            tvTitle.setTextColor(App.getSafeColor(colorPrimary2));
        }
        if (tvTitle2 != null) {
            tvTitle2.setTextColor(App.getSafeColor(colorPrimary2));
        }
        ((ImageView) holder.getView(R.id.checkbox)).setVisibility(visibility);
        holder.itemView.setEnabled(enabled);
    }
}
