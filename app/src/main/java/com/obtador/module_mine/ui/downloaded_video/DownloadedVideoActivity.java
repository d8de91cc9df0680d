/*
 * Plays a course's downloaded videos in an embedded player above a list of them. observeData reads
 * the course id and name, creates the VideoProgressHandler and asks the view model to build the
 * list. handleView depends on that handler and name; it sets up the player and adapter and flushes
 * any list update queued before the adapter existed. Tapping a row marks it playing, starts it
 * through DownloadService and, if it has saved progress, seeks there once the player reports it is
 * prepared. onDestroy releases the player and unregisters the handler.
 */
package com.obtador.module_mine.ui.downloaded_video;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.obtador.lib_common.data.model.VideoModel;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.lib_common.video.VideoProgressHandler;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.model.DownloadedModel;
import com.obtador.module_mine.databinding.ActivityDownloadedVideoBinding;
import com.lorbenor.module_common.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.player.view.ViewStateCallback;

import java.util.List;

public class DownloadedVideoActivity extends BaseActivity<ActivityDownloadedVideoBinding> {

    private int courseId;
    private String courseName;

    private DownloadedAdapter adapter;
    private DownloadedVideoVM vm;

    /**
     * Created in observeData for this course. handleView attaches the player to it, and playVideo
     * reports each started video to it.
     */
    private VideoProgressHandler handler;

    /**
     * The video currently flagged as playing, kept so the next play can clear its flag.
     */
    private VideoModel oldVideoModel;

    private boolean isVideoPrepared;//视频是否加载完成

    @Override
    public int layoutId() {
        return R.layout.activity_downloaded_video;
    }

    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(this).get(DownloadedVideoVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        courseId = getIntent().getIntExtra("courseId", 0);
        courseName = getIntent().getStringExtra("courseName");
        handler = new VideoProgressHandler(this, courseId);

        vm.datas.observe(this, datas -> {
            if (adapter == null) {
                // handleView calls executeCallback right after creating the adapter, which applies
                // this queued update.
                createdCallbackList.add(() -> adapter.setNewData(datas));
            } else {
                adapter.setNewData(datas);
            }
        });

        vm.buildDatas(courseId, handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        binding.video.onDestroy();
        if (handler != null) {
            handler.unRegister();
        }
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle(courseName);
        binding.video.init(this, 60 * 1000, binding.llParent);
        binding.video.setStateCallback(new ViewStateCallback() {

            @Override
            public void fullScreen() {
                // Full screen resets the immersion bar to a transparent status bar; exitFullScreen
                // restores the normal status bar color.
                ImmersionBar.with(DownloadedVideoActivity.this).reset().transparentStatusBar().init();
            }

            @Override
            public void exitFullScreen() {
                setStatusBarColor();
            }

        });

        handler.setPlayerView(binding.video);

        binding.videoList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadedAdapter();
        // Runs before setAdapter, so a list that arrived during observeData is already loaded when
        // the RecyclerView attaches.
        executeCallback();
        binding.videoList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The player view becomes visible on the first tap.
            binding.video.setVisibility(View.VISIBLE);
            playVideo(position);
        });

        // isVideoPrepared is reset before each new source, so seeks for later videos wait for
        // their prepare. This also runs anything else left on createdCallbackList.
        binding.video.setOnPreparedListener(() -> {
            isVideoPrepared = true;
            executeCallback();
        });
    }

    private void playVideo(int position) {
        List<DownloadedModel> videos = vm.datas.getValue();
        if (videos == null) {
            return;
        }
        // Positions past the end of the list are ignored.
        if (position < videos.size()) {
            VideoModel currentModel = videos.get(position).getVideoModel();
            currentModel.setPlaying(true);

            // The identity check keeps a re-tapped video flagged as playing.
            if (oldVideoModel != null && oldVideoModel != currentModel) {
                oldVideoModel.setPlaying(false);
            }
            oldVideoModel = currentModel;

            // A full refresh, so the adapter recolors both the old and the new title.
            adapter.notifyDataSetChanged();

            handler.play(currentModel.getId());
            // Cleared just before the new source is set, so the check below sees true only if the
            // prepared listener has already fired for this source.
            isVideoPrepared = false;
            DownloadService.playVideo(binding.video, currentModel.getVideoName(), currentModel.getHls(), currentModel.getAlivid(), callback -> {

            });
            //跳到上次播放的位置，延迟呼叫
            if (currentModel.getWatchProgress() != 0) {
                if (isVideoPrepared) {
                    // Progress is multiplied by 1000 before seeking; for example, progress 90
                    // seeks to 90000.
                    binding.video.seekTo(currentModel.getWatchProgress() * 1000);
                } else {
                    createdCallbackList.add(() -> {
                        binding.video.seekTo(currentModel.getWatchProgress() * 1000);
                    });
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen; it closes the activity only from small mode.
        if (binding.video.getScreenMode() == AliyunScreenMode.Full) {
            binding.video.changeScreenMode(AliyunScreenMode.Small);
            return;
        }
        super.onBackPressed();
    }


}
