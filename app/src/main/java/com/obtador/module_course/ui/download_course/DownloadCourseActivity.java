/*
 * Lists a course's videos for download. observeData reads the course and its id from the intent,
 * asks CourseCatalogVM to build the catalog and pushes each result to DownloadCatalogAdapter,
 * deferring it until handleView has created the adapter. The select-all box drives every row's
 * selection through the isAllVideoSelected LiveData. The cache button gathers the ticked videos,
 * requests storage permission and queues each one through downloadVideo. Download callbacks
 * registered by the adapter are removed when the screen is destroyed.
 */
package com.obtador.module_course.ui.download_course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.obtador.lib_common.data.model.VideoModel;
import com.obtador.lib_common.data.response.CourseDetailBean;
import com.obtador.lib_common.data.response.VideosBean;
import com.obtador.lib_common.databinding.EmptyView;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.lib_common.video.VideoProgressHandler;
import com.obtador.lib_common.video.VideoStatusUtil;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.databinding.ActivityDownloadCourseBinding;
import com.obtador.module_course.ui.course_details.CourseCatalogVM;
import com.lorbenor.module_common.base.BaseActivity;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class DownloadCourseActivity extends BaseActivity<ActivityDownloadCourseBinding> {

    private CourseCatalogVM catalogVM;
    private DownloadCatalogAdapter adapter;
    private int courseId;
    private CourseDetailBean courseData;
    private List<VideosBean> videos;
    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity.
     */
    Handler handler = new Handler();
    public VideoProgressHandler progressHandler;

    @Override
    public int layoutId() {
        return R.layout.activity_download_course;
    }

    @Override
    public void bindViewModel() {
        catalogVM = new ViewModelProvider(this).get(CourseCatalogVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // courseData may be absent, which leaves videos null for buildVideoData.
        courseData = intent.getParcelableExtra("data");//可能为空
        if (courseData != null) {
            videos = courseData.getVideos();
        }
        // Defaults to 0 when the extra is missing.
        courseId = intent.getIntExtra("courseId", 0);
        progressHandler = new VideoProgressHandler(this, courseId);

        catalogVM.datas.observe(this, catalogList -> {
            // An empty catalog hides the bottom bar holding the select-all and cache controls.
            if (catalogList.isEmpty()) {
                binding.llBottom.setVisibility(View.INVISIBLE);
            }
            if (adapter == null) {
                // Data can arrive before handleView assigns the adapter; the call is queued and
                // run by executeCallback once the adapter exists.
                createdCallbackList.add((VoidCallback) () -> adapter.setNewData(catalogList));
            } else {
                adapter.setNewData(catalogList);
            }
        });
        catalogVM.buildVideoData(progressHandler, courseId, false, true, videos);

        // Mirrors the value onto the checkbox and applies it to every item. Rows clear the
        // checkbox directly without posting here, so unticking one row does not untick the rest.
        catalogVM.isAllVideoSelected.observe(this, isAll -> {
            binding.checkbox.setSelected(isAll);
            if (isAll) {//点击了全选框
                catalogVM.changeAllItemsSelectState(true);
            } else {
                catalogVM.changeAllItemsSelectState(false);
            }
        });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("课程下载");
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadCatalogAdapter(this);
        executeCallback();
        binding.rvVideo.setAdapter(adapter);
        adapter.setEmptyView(buildEmptyView());
        //全选按钮
        binding.llCheckbox.setOnClickListener(v -> {
            boolean oldSelected = binding.checkbox.isSelected();
            catalogVM.isAllVideoSelected.postValue(!oldSelected);
        });

        binding.btnCache.setOnClickListener(view -> {
            List<VideoModel> allDownloadVideos = adapter.getAllDownloadVideos();
            if (allDownloadVideos.size() == 0) {
                T.show("还未选择需要下载的视频哦");
                return;
            }
            XXPermissions.with(this).constantRequest().permission(Permission.Group.STORAGE).request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    if (isAll) {//申请到了权限
                        for (VideoModel temp : allDownloadVideos) {
                            // All downloads are posted with the same 200 ms delay, so they run
                            // together in posting order shortly after the tips dialog appears.
                            handler.postDelayed(() -> downloadVideo(temp), 200);
                        }
                        showGoodTipsDialog();
                    }
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    T.show("下载视频需要存储权限");
                    // A denial sends the user to the app's permission settings after the toast.
                    XXPermissions.gotoPermissionSettings(DownloadCourseActivity.this);
                }
            });
        });
    }

    final void showGoodTipsDialog() {
        OneButtonDialog dialog = new OneButtonDialog(this);
        ((OneButtonDialog) new XPopup.Builder(this)
                .dismissOnTouchOutside(false).asCustom(dialog))
                .setTitle("温馨提示")
                .setBody("您可以在“个人中心->课程缓存”中查看下载进度")
                .setButtonText("我知道了")
                .show();
    }

    private View buildEmptyView() {
        EmptyView emptyView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_list_empty_view, binding.rvVideo, false);
        emptyView.idText.setText("没有可以下载的视频哦~");
        emptyView.ivCover.setImageResource(R.drawable.pic_default_novideo);
        return emptyView.getRoot();
    }

    /**
     * Skips a video whose stored state converts to Complete, and one with live media info in any
     * state other than Error or Stop, so only new, failed or paused downloads start.
     */
    final void downloadVideo(VideoModel model) {
        //已下载完成的不再下载
        if (model.getVideoDB() != null && VideoStatusUtil.covertVideoStatus(model.getVideoDB().dlState) == AliyunDownloadMediaInfo.Status.Complete) {
            return;
        }
        if (model.getVideoInfo() != null && model.getVideoInfo().getStatus() != AliyunDownloadMediaInfo.Status.Error && model.getVideoInfo().getStatus() != AliyunDownloadMediaInfo.Status.Stop) {
            T.show("视频已在下载中");
            return;
        }

        //开始下载
        DownloadService.startVideoDownloadSts(model, null);
        // Records the course with the started video's id; courseData is null here when the intent
        // lacked it.
        catalogVM.insertCourse(courseData, model.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every download callback, including those the adapter registered with row holders.
        DownloadService.removeAllVideoDownloadCallback();
    }

    /**
     * Lets DownloadCatalogAdapter clear the select-all checkbox when a row is unticked.
     */
    public ActivityDownloadCourseBinding getViewBinding() {
        return binding;
    }
}
