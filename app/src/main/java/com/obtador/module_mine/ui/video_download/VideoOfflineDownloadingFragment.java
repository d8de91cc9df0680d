/*
 * Lists videos that are still downloading, loaded from the Room database, and lets the user start,
 * pause, resume or delete them. query() rebuilds the shared dataList, installs the adapter and
 * sets up the bottom bar's start-all and pause-all handlers; the activity can run it again through
 * refresh(). Each bound row registers a DownloadService listener keyed by the video url. That
 * listener writes status and progress back into the Video object and redraws the row if the row
 * still shows that video. Rows that reach Complete are removed on a later message loop pass, and
 * the empty view replaces the list when nothing remains.
 */
package com.obtador.module_mine.ui.video_download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.obtador.lib_common.adapter.EmptyAdapter;
import com.obtador.lib_common.base.BaseFragment;
import com.obtador.lib_common.data.model.VideoDownloadCallback;
import com.obtador.lib_common.data.model.VideoModel;
import com.obtador.lib_common.init.RoomInit;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.lib_common.video.VideoStatusUtil;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_mine.R;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class VideoOfflineDownloadingFragment extends BaseFragment implements VideoOfflineActivity.Refresh {

    /**
     * Backing list shared by the adapter, the bottom-bar handlers, the completion removal and the
     * delete dialog; download callbacks also change the Video objects in it in place.
     */
    private List<Video> dataList = new ArrayList<>();
    private RecyclerView recyclerView; // 视频列表

    /**
     * Must run after the fragment's view exists, because getView() is dereferenced without a
     * check; handleView() calls it.
     */
    private void initView() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        query();
    }

    @Override
    public void refresh() {
        query();
    }

    // 查询列表数据
    private void query() {
        // Clearing and refilling the same list instance lets any adapter that reads dataList see
        // the new rows.
        dataList.clear();
        List<Video> query = RoomInit.roomDB.videoDao().queryDownloadVideo();
        dataList.addAll(query);

        // Without the host activity the method returns here, so in this pass no adapter is set and
        // the bottom-bar handlers are not installed.
        if(getA() == null) {
            Timber.e("activity.downloadService is null");
            return;
        } else {
            // 不在下载队列中的视频进行状态修正
            for (Video item : dataList) {
                // State code 4 is written only to the in-memory object; nothing in this method
                // saves it back to the database.
                if (!DownloadService.isExistDownloadQueue(item.url)) {
                   item.dlState = 4;
                }
            }
        }

        if(dataList.isEmpty()) {
            setNoDataView();
        } else {
            // A new Adapter is created on every query and replaces the empty-view adapter if one
            // was set earlier.
            recyclerView.setAdapter(new Adapter());
            getView().findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);
        }
        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();

        // 设置开始下载事件
        getView().findViewById(R.id.layout_download).setOnClickListener(v -> {
            // Every row that is not Complete is set to Wait and passed to DownloadService,
            // including rows that are already downloading. The list is redrawn once after the
            // loop.
            for (Video item : dataList) {
                if(VideoStatusUtil.covertVideoStatus(item.dlState) == AliyunDownloadMediaInfo.Status.Complete) {
                    // 已完成状态不需要开始下载
                    continue;
                }

                item.dlState = VideoStatusUtil.covertVideoStatus(AliyunDownloadMediaInfo.Status.Wait);
                DownloadService.startVideoDownloadSts(VideoModel.buildVideoModel(item), null);
            }

            Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
        });

        // 设置暂停下载事件
        getView().findViewById(R.id.layout_pause).setOnClickListener(v -> {
            for (Video item : dataList) {
                // Only Start, Wait and Prepare rows are stopped; Stop, Error and Complete rows are
                // left unchanged. The second argument is false here, while the delete dialog
                // passes true.
                if(VideoStatusUtil.covertVideoStatus(item.dlState) == AliyunDownloadMediaInfo.Status.Start ||
                VideoStatusUtil.covertVideoStatus(item.dlState) == AliyunDownloadMediaInfo.Status.Wait ||
                VideoStatusUtil.covertVideoStatus(item.dlState) == AliyunDownloadMediaInfo.Status.Prepare) {

                    item.dlState = VideoStatusUtil.covertVideoStatus(AliyunDownloadMediaInfo.Status.Stop);
                    DownloadService.stopVideoDownload(item.url, false);
                }
            }

            Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
        });
    }

    /**
     * Swaps in a placeholder adapter and hides the start and pause bar; query() shows the bar
     * again once there is data.
     */
    private void setNoDataView() {
        recyclerView.setAdapter(new EmptyAdapter(getContext(), R.drawable.pic_default_noorder, "暂无下载中视频"));
        getView().findViewById(R.id.layout_bottom).setVisibility(View.GONE);
    }

    // 适配器
    class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_video_offline_downloading, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Video video = dataList.get(position);
            // Records which Video this holder currently shows, so a listener registered for an
            // earlier binding can tell whether the holder has since been reused for another row.
            holder.boundVideo = video;
            holder.title.setText(video.videoName);
            bindProgress(holder, video, video.fileSize, video.progress, VideoStatusUtil.covertVideoStatus(video.dlState));
            // The listener is registered again on every bind, including each rebind after
            // notifyDataSetChanged().
            bindCallback(video, holder);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    // 获取当前进度tip
    private String getProgressTip(int progress, int fileSize) {
        // For example, if bToMb gives 20 for the file and progress is 37, the downloaded part is
        // 20 * 37 / 100 = 7.4 after half-up rounding to one decimal, giving "7.4/20.0MB" when
        // bToMb returns a float.
        BigDecimal bigDecimal = new BigDecimal(CommonUtils.bToMb(fileSize)*progress/100f);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return String.format("%s/%sMB", bigDecimal.floatValue(), CommonUtils.bToMb(fileSize));
    }

    // 设置下载进度
    private void bindProgress(final ViewHolder holder, Video video, int fileSize, int progress, final AliyunDownloadMediaInfo.Status status) {
        // 页面已经销毁，此时无需刷新
        if(!isAdded()) {
            return;
        }

        if(status == AliyunDownloadMediaInfo.Status.Prepare || status == AliyunDownloadMediaInfo.Status.Wait) {
            // 准备中以及等待中的按钮需要展示为开始按钮
            holder.donutProgress.setVisibility(View.VISIBLE);
            holder.imageProgress.setVisibility(View.VISIBLE);
            holder.imageProgress.setImageResource(R.drawable.download_1);
            holder.imageFinish.setVisibility(View.GONE);
            holder.wait.setVisibility(View.VISIBLE);
        } else if(status == AliyunDownloadMediaInfo.Status.Complete) {
            holder.donutProgress.setVisibility(View.GONE);
            holder.imageProgress.setVisibility(View.GONE);
            holder.imageProgress.setImageResource(R.drawable.download_pause);
            holder.wait.setVisibility(View.GONE);
            holder.imageFinish.setVisibility(View.VISIBLE);
            // A completed video leaves this list on the next message loop pass, after any layout.
            // Removing the last one switches to the empty view and hides the bottom bar.
            recyclerView.post(() -> {
                // The fragment may be detached by the time the posted task runs, so the check is
                // repeated before the list is touched.
                if(!isAdded()) {
                    return;
                }
                // remove(Object) uses the captured Video, so it stays correct if positions shifted
                // before the task ran. If the video was already removed, nothing is removed but
                // the list is still redrawn.
                dataList.remove(video);

                if(dataList.isEmpty()) {
                    setNoDataView();
                } else {
                    Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                }
            });
            // The return skips the progress text and donut update, because the row is about to
            // leave the list.
            return;
        } else {
            holder.donutProgress.setVisibility(View.VISIBLE);
            holder.imageProgress.setVisibility(View.VISIBLE);
            holder.wait.setVisibility(View.GONE);
            holder.imageFinish.setVisibility(View.GONE);
            // Stop and Error rows show the start icon so that a tap resumes. Any other status that
            // reaches this branch, such as Start, shows the pause icon.
            if((status == AliyunDownloadMediaInfo.Status.Stop || status == AliyunDownloadMediaInfo.Status.Error)) {
                holder.imageProgress.setImageResource(R.drawable.download_1);
            } else {
                holder.imageProgress.setImageResource(R.drawable.download_pause);
            }
        }

        holder.progress.setText(getProgressTip(progress, fileSize));
        holder.donutProgress.setProgress(progress);
    }

    // 绑定下载回调接口
    private void bindCallback(Video video, ViewHolder holder) {
        DownloadService.setVideoDownloadListener(video.url, new VideoDownloadCallback() {
            @Override
            public void callback(AliyunDownloadMediaInfo downloadMediaInfo) {
                // The holder may have been rebound to another video since this listener was set.
                // Drawing only while it still shows this video keeps one download's progress from
                // appearing on another row.
                if(holder.boundVideo == video) {
                    bindProgress(holder, video, video.fileSize, downloadMediaInfo.getProgress(), downloadMediaInfo.getStatus());
                }
                // The model is updated whether or not the row is on screen, so the next bind draws
                // the latest status and progress.
                video.dlState = VideoStatusUtil.covertVideoStatus(downloadMediaInfo.getStatus());
                video.progress = downloadMediaInfo.getProgress();
            }
        });
    }

    // 列表Holder
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView progress;
        DonutProgress donutProgress;
        ImageView imageProgress;
        ProgressBar progressBar; // 暂时用不上
        TextView wait;
        ImageView imageFinish;
        Video boundVideo;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.text_title);
            progress = itemView.findViewById(R.id.text_progress);
            donutProgress = itemView.findViewById(R.id.donut_progress);
            imageProgress = itemView.findViewById(R.id.image_download);
            progressBar = itemView.findViewById(R.id.progressBar);
            wait = itemView.findViewById(R.id.text_wait);
            imageFinish = itemView.findViewById(R.id.image_download_finish);

            itemView.findViewById(R.id.layout_progress).setOnClickListener(v -> {
                // getAdapterPosition() returns -1, which is NO_POSITION, while the row is being
                // removed or before the changed data has been laid out. In that case the tap is
                // ignored.
                int position = getAdapterPosition();
                if(position == -1)  {
                    return;
                }

                Video video = dataList.get(position);
                AliyunDownloadMediaInfo.Status status = VideoStatusUtil.covertVideoStatus(video.dlState);
                // A tap acts on the current state: Error or Stop restarts the download and Start
                // stops it. Wait, Prepare or Complete only trigger a redraw.
                if(status == AliyunDownloadMediaInfo.Status.Error ||
                        status == AliyunDownloadMediaInfo.Status.Stop) {
                    // 错误状态或停止中需要重新开始下载
                    video.dlState = VideoStatusUtil.covertVideoStatus(AliyunDownloadMediaInfo.Status.Prepare);
                    // The row is drawn as Prepare at once, before the service reports anything.
                    bindProgress(ViewHolder.this, video, video.fileSize, video.progress, AliyunDownloadMediaInfo.Status.Prepare);
                    DownloadService.startVideoDownloadSts(VideoModel.buildVideoModel(video), null);
                } else if(status == AliyunDownloadMediaInfo.Status.Start){
                    // 下载中状态需要停止下载
                    DownloadService.stopVideoDownload(video.url, false);
                    video.dlState = VideoStatusUtil.covertVideoStatus(AliyunDownloadMediaInfo.Status.Stop);
                }

                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            });

            itemView.setOnLongClickListener(v -> {
                int position = getAdapterPosition();
                if(position == -1) {
                    return false;
                }

                // The video is captured at the long press and reused when Delete is confirmed.
                final Video target = dataList.get(position);
                TwoButtonDialog twoButtonDialog = (TwoButtonDialog) new XPopup.Builder(getContext())
                        .asCustom(new TwoButtonDialog(getContext()));
                twoButtonDialog.setBody("确认删除当前下载中的视频？").setConfirmText("删除")
                        .setConfirmListener((dialog, confirmButton) -> {
                            // Both calls use the video captured at the long press.
                            DownloadService.stopVideoDownload(target.url, true);
                            VideoOfflineActivity.delVideoFromDB(target.videoId);
                            dataList.remove(target);
                            if(dataList.isEmpty()) {
                                // When the last row is deleted, query() reloads from the database
                                // and shows the empty view if no downloading videos remain.
                                query();
                            } else {
                                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                            }
                        }).setCancelListener((dialog, cancelButton) -> dialog.dismiss()).show();
                return false;
            });
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_video_offline_downloading;
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        initView();
        executeCallback();
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData() {

    }

    /**
     * Returns null once the fragment is detached, which query() checks for. If the host is not a
     * VideoOfflineActivity, the cast throws ClassCastException.
     */
    public VideoOfflineActivity getA() {
        return (VideoOfflineActivity) getActivity();
    }
}
