/*
 * Screen listing the videos still downloading, fed by DownloadingVideoVM's LiveData and shown
 * through DownloadingAdapter, with a start-all/pause-all header and an empty view. Tapping a row
 * toggles its download, or its selection while in edit mode. The right title text switches edit
 * mode on and off, and the bottom bar then offers select-all and batch delete. Deleting stops the
 * download, removes the Room rows, local file and course links, drops the row and sets RESULT_OK.
 * Download commands are followed by a delayed rebuild from the database, and all progress
 * callbacks are removed when the screen is destroyed.
 */
package com.obtador.module_mine.ui.downloading_video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.VideoModel;
import com.obtador.lib_common.databinding.EmptyView;
import com.obtador.lib_common.room.entity.Course;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.lib_common.utils.FileUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.lib_common.widget.swipe_item.SwipeItemLayout;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.model.DownloadingModel;
import com.obtador.module_mine.databinding.ActivityDownloadingVideoBinding;
import com.obtador.module_mine.databinding.DownloadingHead;
import com.lorbenor.module_common.base.BaseActivity;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 正在缓存的视频
 */
public class DownloadingVideoActivity extends BaseActivity<ActivityDownloadingVideoBinding> {
    private DownloadingVideoVM vm;
    private DownloadingAdapter adapter;
    /**
     * True while checkboxes are shown; it is passed to each rebuild so a refresh keeps the edit
     * layout.
     */
    private boolean isInEdit = false;
    /**
     * Main-thread handler used to delay list rebuilds and batch deletions.
     */
    private Handler handler = new Handler();
    private DownloadingHead downloadingHead;


    @Override
    public int layoutId() {
        return R.layout.activity_downloading_video;
    }

    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(this).get(DownloadingVideoVM.class);
    }

    @Override
    protected void onDestroy() {
        // The adapter registered a DownloadService callback per URL that holds row views; clearing
        // them here stops updates to a destroyed screen.
        DownloadService.removeAllVideoDownloadCallback();
        super.onDestroy();
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        // A finished download is matched by URL and its row removed from the adapter; -1 means the
        // video is not listed.
        App.getAppVM().videoDownloadComplet.observe(this, videoId -> {
            int index = ListUtil.findFirstIndex(adapter.getData(), downloadingModel -> downloadingModel.getVideo() != null && downloadingModel.getVideo().url.equals(videoId));
            if (index != -1) {
                adapter.remove(index);
            }
        });

        vm.datas.observe(this, datas -> {
            // An empty list hides both the edit button and the bottom bar; a non-empty one shows
            // Edit unless edit mode is active, so the Cancel label is not overwritten.
            if (datas.size() == 0) {
                getRightText().setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.GONE);
            } else {
                if (!isInEdit) {
                    getRightText().setVisibility(View.VISIBLE);
                    getRightText().setText("编辑");
                    getRightText().setTextColor(App.getSafeColor(R.color.textColorTheme));
                }
            }
            // If the adapter is not built yet, the update is queued in createdCallbackList to run
            // later instead of touching a null adapter.
            if (adapter == null) {
                createdCallbackList.add(() -> adapter.setNewData(datas));
            } else {
                adapter.setNewData(datas);
            }
        });
        vm.buildDatas(false);

        vm.isAllPause.observe(this, isAllPause -> {
            // The header shows the action the next tap performs: start-all when everything is
            // paused, pause-all otherwise.
            if (isAllPause) {
                downloadingHead.ivIcon.setImageResource(R.drawable.cache_start);
                downloadingHead.tvDesc.setText("全部开始");
            } else {
                downloadingHead.ivIcon.setImageResource(R.drawable.cache_pause);
                downloadingHead.tvDesc.setText("全部暂停");
            }
        });

        vm.selectedNum.observe(this, integer -> {
            // With n rows, n selected marks select-all and shows delete, 0 clears both, and
            // anything in between shows delete only; an empty list with 0 selected matches the
            // first branch.
            if (vm.datas.getValue() != null && integer == vm.datas.getValue().size()) {
                binding.checkbox.setSelected(true);
                binding.tvRealDelete.setVisibility(View.VISIBLE);
            } else if (integer == 0){
                binding.checkbox.setSelected(false);
                binding.tvRealDelete.setVisibility(View.GONE);
            } else {
                binding.tvRealDelete.setVisibility(View.VISIBLE);
            }
            binding.tvRealDelete.setText(String.format("删除(%s)", integer));
        });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("正在缓存");
        binding.cacheList.setLayoutManager(new LinearLayoutManager(this));
        binding.cacheList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapter = new DownloadingAdapter();
        binding.cacheList.setAdapter(adapter);
        adapter.setEmptyView(buildEmptyView());
        adapter.setHeaderView(buildHead());
        adapter.setItemClickListener(position -> {
            ListUtil.checkInList(vm.datas.getValue(), position, downloadingModel -> {
                // In edit mode a tap flips the row's selection through the view model, which also
                // recounts selectedNum.
                if (downloadingModel.isShowCheckbox()) {
                    //checkbox
                    if (downloadingModel.isSelected()) {
                        vm.selectItemCheckbox(position, false);
                    } else {
                        vm.selectItemCheckbox(position, true);
                    }
                }else {
                    //点击下载
                    Video video = downloadingModel.getVideo();
                    // Outside edit mode, dlState 0 stops the download without deleting it, and
                    // states 4 or 2 restart it from a VideoModel; other states do nothing except
                    // the refresh.
                    if (video.dlState == 0) {
                        DownloadService.stopVideoDownload(video.url, false);
                    } else if (video.dlState == 4 || video.dlState == 2) {
                        VideoModel videoModel = VideoModel.buildVideoModel(video);
                        DownloadService.startVideoDownloadSts(videoModel, null);
                    }
                    // The list is rebuilt after one second, keeping the current edit mode, so the
                    // rows reflect the new download states.
                    refresh();
                }
            });
        });
        adapter.setDeleteListener((v, position) -> {
            deleteVideoDialog(position);
        });

        binding.llCheckbox.setOnClickListener(v -> {
            if (binding.checkbox.isSelected()) {
                vm.selectAllItemsCheckbox(false);
            } else {
                vm.selectAllItemsCheckbox(true);
            }
        });

        binding.tvRealDelete.setOnClickListener(v -> {
            ListUtil.forEach(vm.datas.getValue(), DownloadingModel::isSelected, downloadingModel -> {
                // Deletions are posted 100 ms later instead of run inline, so they happen after
                // the loop over vm.datas has finished.
                handler.postDelayed(()->{
                    deleteVideo(downloadingModel.getVideo().url,downloadingModel.getVideo().videoId);
                },100);
            });
            binding.tvRealDelete.setVisibility(View.GONE);
        });
    }


    @Override
    protected void clickRightText() {
        // Edit mode is driven by the current label text: Edit enters it, Cancel leaves it, and any
        // other text is ignored.
        String text = getRightText().getText().toString();
        switch (text) {
            case "编辑":
                //显示编辑
                isInEdit = true;
                getRightText().setText("取消");
                binding.llBottom.setVisibility(View.VISIBLE);
                vm.showAllItemsCheckbox(true);
                break;
            case "取消":
                isInEdit = false;
                getRightText().setText("编辑");
                binding.llBottom.setVisibility(View.GONE);
                vm.showAllItemsCheckbox(false);
                break;
            default:
                break;
        }
    }

    //删除视频时对话框
    private void deleteVideoDialog(int position) {
        ((TwoButtonDialog) new XPopup.Builder(this)
                .asCustom(new TwoButtonDialog(this)))
                .setTitle("确认删除当前下载中的视频吗？")
                .setConfirmListener((dialog, v) -> {
                    ListUtil.checkInList(vm.datas.getValue(), position, downloadingModel -> {
                        deleteVideo(downloadingModel.getVideo().url,downloadingModel.getVideo().videoId);
                    });
                    dialog.dismiss();
                }).show();
    }



    /**
     * Stops the download with the flag set to true, removes its Room rows, file and course links,
     * then drops the matching row by videoId; when the list empties, the edit controls are hidden.
     * RESULT_OK with data=true tells the caller the cached set changed.
     */
    private void deleteVideo(String url,int videoId) {
        //停止视频下载
        DownloadService.stopVideoDownload(url, true);
        //删除本地文件
        delVideoFromDB(videoId);
        //找到被删除的位置
        int index = ListUtil.findFirstIndex(vm.datas.getValue(), downloadingModel -> downloadingModel.getVideo().videoId == videoId);
        if (index != -1 && adapter != null) {
            adapter.remove(index);
            if (adapter.getData().size() == 0) {
                getRightText().setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.GONE);
            }
        }
        setResult(RESULT_OK,new Intent().putExtra("data",true));
    }

    /**
     * Deletes the Video rows with this id and returns early if none existed; otherwise it removes
     * the first row's file at savePath and strips the id from every course's video list. Example:
     * a course listing 5 and 7 loses 5 and is updated to list 7; a course listing only 5 becomes
     * empty and is deleted when deleteEmptyCourse is true, or left unchanged in Room when false.
     */
    public void delVideoFromDB(int videoId,boolean deleteEmptyCourse) {
        List<Video> videos = App.getRoom().videoDao().queryById(videoId);
        //删除表中视频
        App.getRoom().videoDao().deleteAll(videos.toArray(new Video[]{}));

        if (videos.isEmpty()) return;
        //删除本地文件
        Video video = videos.get(0);
        FileUtils.deleteFile(video.savePath);
        //删除课程下的视频
        List<Course> courses = App.getRoom().courseDao().queryAll();
        for (Course course1 : courses) {
            List<String> ids = ListUtil.toStringList(course1.videos);
            ListUtil.remove(ids, id -> id.equals(String.valueOf(video.videoId)));
            course1.videos = ListUtil.toString(ids);

            if (ids.isEmpty()){
                //是否删除空课程
                if (deleteEmptyCourse) {
                    App.getRoom().courseDao().deleteAll(course1);
                }
            }else {
                App.getRoom().courseDao().updateAll(course1);
            }
        }

    }

    /**
     * Default overload deletes courses left with no videos.
     */
    public void delVideoFromDB(int videoId) {
        delVideoFromDB(videoId,true);
    }


    /**
     * Each call posts its own rebuild one second later, so rapid taps queue several.
     */
    private void refresh() {
        handler.postDelayed(()->{
            vm.buildDatas(isInEdit);
        },1000);
    }

    public View buildHead() {
        downloadingHead = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_video_downloading_head, binding.cacheList, false);
        downloadingHead.llDownload.setOnClickListener(v->{
            List<DownloadingModel> downloadingModels = adapter.getData();
            // The header action follows isAllPause: when all are paused it starts every listed
            // video, otherwise it stops each one without deleting.
            if (vm.isAllPause.getValue()) {
                for (DownloadingModel downloadingModel : downloadingModels) {
                    DownloadService.startVideoDownloadSts(VideoModel.buildVideoModel(downloadingModel.getVideo()), null);
                }
            } else {
                for (DownloadingModel downloadingModel : downloadingModels) {
                    DownloadService.stopVideoDownload(downloadingModel.getVideo().url, false);
                }
            }
            refresh();
        });
        return downloadingHead.getRoot();
    }

    public View buildEmptyView() {
        EmptyView emptyView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_list_empty_view, binding.cacheList, false);
        emptyView.idText.setText("没有缓存的视频呢");
        emptyView.ivCover.setImageResource(R.drawable.pic_default_novideo);
        return emptyView.getRoot();
    }

}
