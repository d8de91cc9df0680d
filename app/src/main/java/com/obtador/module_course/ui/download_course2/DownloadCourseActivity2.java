/*
 * A screen that lists a course's videos through DownloadCatalogAdapter2 and starts a download when
 * a row's download icon is tapped. observeData requests storage permission, reads the course and
 * its id from the intent, and asks CourseCatalogVM to build the catalog, whose LiveData feeds the
 * adapter. An update that arrives before the adapter exists is queued in createdCallbackList and
 * replayed by executeCallback in handleView. Taps are refused until every storage permission is
 * granted; then downloadVideo skips finished or running videos and starts the rest. All
 * DownloadService callbacks are removed in onDestroy.
 */
package com.obtador.module_course.ui.download_course2;

import android.content.Intent;
import android.os.Bundle;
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
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.lib_common.video.VideoProgressHandler;
import com.obtador.lib_common.video.VideoStatusUtil;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.data.model.CatalogModel1;
import com.obtador.module_course.data.model.CatalogModel2;
import com.obtador.module_course.data.model.CatalogModel3;
import com.obtador.module_course.databinding.ActivityDownloadCourse2Binding;
import com.obtador.module_course.ui.course_details.CourseCatalogVM;
import com.lorbenor.module_common.base.BaseActivity;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class DownloadCourseActivity2 extends BaseActivity<ActivityDownloadCourse2Binding> {
    private CourseDetailBean courseData;
    private List<VideosBean> videos;
    private int courseId;
    private CourseCatalogVM catalogVM;
    public VideoProgressHandler progressHandler;
    private DownloadCatalogAdapter2 adapter;
    /**
     * isGrantedPermissions turns true only when every storage permission is granted;
     * isFirstShowTips limits the tip dialog to the first handled tap per activity instance.
     */
    private boolean isGrantedPermissions, isFirstShowTips = true;

    @Override
    public int layoutId() {
        return R.layout.activity_download_course2;
    }

    @Override
    public void bindViewModel() {
        catalogVM = new ViewModelProvider(this).get(CourseCatalogVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        requestPermission();
        Intent intent = getIntent();
        this.courseData = intent.getParcelableExtra("data");
        if (courseData != null) {
            videos = courseData.getVideos();
        }
        // Defaults to 0 when the intent carries no courseId.
        courseId = intent.getIntExtra("courseId", 0);
        progressHandler = new VideoProgressHandler(this, courseId);
        catalogVM.datas.observe(this, array -> {
            if (adapter == null) {
                // The adapter is created in handleView; until then the data is queued and applied
                // by executeCallback.
                createdCallbackList.add((VoidCallback) () -> adapter.setNewData(array));
            } else {
                adapter.setNewData(array);
            }
        });
        catalogVM.buildVideoData(progressHandler, courseId, false, true, videos);
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("课程下载");
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadCatalogAdapter2();
        // Runs only after adapter is assigned, so each queued setNewData call finds a non-null
        // adapter.
        executeCallback();
        binding.rvVideo.setAdapter(adapter);
        adapter.setEmptyView(buildEmptyView());
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (!isGrantedPermissions) {
                T.show("请在设置中勾选并同意存储权限");
                return;
            }
            // Resolves the tapped position against the view model's current list and downloads the
            // video of that row according to its item type.
            ListUtil.checkInList(catalogVM.datas.getValue(), position, itemResult -> {
                switch (itemResult.getItemType()) {
                    case DownloadCatalogAdapter2.LEVEL_1:
                        downloadVideo(((CatalogModel1) itemResult).getVideoModel());
                        break;
                    case DownloadCatalogAdapter2.LEVEL_2:
                        downloadVideo(((CatalogModel2) itemResult).getVideoModel());
                        break;
                    case DownloadCatalogAdapter2.LEVEL_3:
                        downloadVideo(((CatalogModel3) itemResult).getVideoModel());
                        break;
                }
                // Rebinds the tapped row so its status reflects the new download straight away.
                adapter1.notifyItemChanged(position);
                showGoodTipsDialog();
            });
        });
    }

    private void requestPermission() {
        // constantRequest keeps asking for storage access; a denial shows a toast and opens the
        // app's permission settings, and a partial grant leaves isGrantedPermissions false.
        XXPermissions.with(this)
                .constantRequest()
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            isGrantedPermissions = true;
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        T.show("下载视频需要存储权限");
                        XXPermissions.gotoPermissionSettings(DownloadCourseActivity2.this);
                    }
                });
    }

    private synchronized void showGoodTipsDialog() {
        // The flag is cleared before the dialog is built, so later taps never open a second one.
        if (isFirstShowTips) {
            isFirstShowTips = false;
            ((OneButtonDialog) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new OneButtonDialog(this)))
                    .setTitle("温馨提示")
                    .setBody("您可以在“个人中心->课程缓存”中查看下载进度")
                    .setButtonText("我知道了")
                    .show();
        }
    }

    private View buildEmptyView() {
        EmptyView empty = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_list_empty_view, binding.rvVideo, false);
        empty.idText.setText("没有可以下载的视频哦~");
        empty.ivCover.setImageResource(R.drawable.pic_default_novideo);
        return empty.getRoot();
    }

    /**
     * 下载单个视频
     *
     * @param video 视频实体
     */
    private void downloadVideo(VideoModel video) {
        // A stored Complete state returns silently. Live info in any state other than Error or
        // Stop counts as running and only shows a toast. So a video that failed, was stopped or
        // has no record starts a new download, and insertCourse records the course with that
        // video's id.
        if (video.getVideoDB() != null) {
            AliyunDownloadMediaInfo.Status status = VideoStatusUtil.covertVideoStatus(video.getVideoDB().dlState);
            if (status == AliyunDownloadMediaInfo.Status.Complete) {
                return;
            }
        }
        if (video.getVideoInfo() != null
                && video.getVideoInfo().getStatus() != AliyunDownloadMediaInfo.Status.Error
                && video.getVideoInfo().getStatus() != AliyunDownloadMediaInfo.Status.Stop) {
            T.show("视频已在下载中");
            return;
        }
        DownloadService.startVideoDownloadSts(video, null);
        catalogVM.insertCourse(courseData, video.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every registered callback so that no captured view holder is updated after the
        // screen is gone.
        DownloadService.removeAllVideoDownloadCallback();
    }
}
