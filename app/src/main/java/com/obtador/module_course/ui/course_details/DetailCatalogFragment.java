/*
 * Shows the course catalog as a list of videos for the course held in the activity-scoped
 * CourseDetailVM, optionally topped by a header that opens a join-group QR-code dialog. Course and
 * video updates from the shared ViewModel are turned into list models by this fragment's own
 * CourseCatalogVM, and its output is fed to the adapter. LiveData can deliver before handleView
 * creates the adapter, so adapter work that arrives early is queued on createdCallbackList, and
 * handleView calls executeCallback once the adapter exists. App-wide video-progress events are
 * forwarded to CourseCatalogVM together with the shared progress handler.
 */
package com.obtador.module_course.ui.course_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.CourseDetailBean;
import com.obtador.lib_common.data.response.GroupQrCodeBean;
import com.obtador.lib_common.data.response.VideosBean;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.widget.dialog.NoButtonImageDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.adapter.CourseCatalogAdapter;
import com.obtador.module_course.databinding.FragmentDetailCatalogBinding;
import com.obtador.module_course.databinding.GroupHead;
import com.lorbenor.module_common.base.BaseFragment;
import com.lxj.xpopup.XPopup;

import java.util.List;

import timber.log.Timber;

public class DetailCatalogFragment extends BaseFragment<FragmentDetailCatalogBinding> {

    private CourseDetailVM parentVm;
    private CourseCatalogVM vm;

    public static DetailCatalogFragment instance() {
        return new DetailCatalogFragment();
    }

    private CourseCatalogAdapter adapter;

    private GroupQrCodeBean groupInfo;

    @Override
    public int layoutId() {
        return R.layout.fragment_detail_catalog;
    }

    @Override
    public void bindViewModel() {
        // The activity scope gives this fragment the same CourseDetailVM instance as the activity,
        // so it sees the course loaded there and its progressHandler; the catalog VM is scoped to
        // this fragment.
        parentVm = new ViewModelProvider(getActivity()).get(CourseDetailVM.class);
        vm = new ViewModelProvider(this).get(CourseCatalogVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        parentVm.courseData.observe(this, courseDetailBean -> {
            if (courseDetailBean == null) return;

            // Only the first group QR code is used; with none, no header is added and groupInfo
            // stays null.
            List<GroupQrCodeBean> beans = courseDetailBean.getGroup_qrcode();
            if (beans != null && beans.size() > 0) {
                groupInfo = beans.get(0);
                if (adapter == null) {
                    // The header needs the adapter, so it is deferred until handleView has created
                    // it.
                    createdCallbackList.add((VoidCallback) () -> {
                        adapter.setHeaderView(buildHeadView());
                    });
                } else {
                    adapter.setHeaderView(buildHeadView());
                }
            }
        });
        parentVm.videos.observe(this, videos -> {
            videoBeans = videos;
            buildModels();
        });
        vm.datas.observe(this, models -> {
            if (adapter == null) {
                createdCallbackList.add((VoidCallback) () -> {
                    adapter.setNewData(models);
                });
            } else {
                adapter.setNewData(models);
            }
        });
        App.getAppVM().watchVideoProgress.observe(this, videoId -> {
            Timber.tag("视频进度UI更新").d("视频进度更新");
            vm.changeVideoProgress(videoId, parentVm.progressHandler);
        });
    }

    private List<VideosBean> videoBeans;

    private void buildModels() {
        CourseDetailBean course = parentVm.courseData.getValue();
        // Models are built only once a course is loaded; the free flag is is_free equal to 1, and
        // the purchased flag is any non-zero is_purchased.
        if (course == null) return;

        vm.buildVideoData(parentVm.progressHandler, course.getId(), course.getIs_free() == 1, course.getIs_purchased() != 0, videoBeans);
    }

    private View buildHeadView() {
        // Inflated with the RecyclerView as parent only for layout parameters and left unattached,
        // because the adapter adds it as a header.
        GroupHead head = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_head_join_group, binding.rvCatalog, false);
        head.ivGroup.setOnClickListener(v -> {
            showJoinGroupDialog();
        });
        return head.getRoot();
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        binding.rvCatalog.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseCatalogAdapter();
        binding.rvCatalog.setAdapter(adapter);
        executeCallback();
    }


    /**
     * 显示加群弹框
     */
    private void showJoinGroupDialog() {
        // Reads groupInfo, which is set before the header carrying this click listener is built;
        // the dialog cannot be dismissed by touching outside it.
        NoButtonImageDialog dialog = (NoButtonImageDialog) new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .asCustom(new NoButtonImageDialog(getContext()));
        dialog.setQrCode(CommonUtils.getImageUrl(groupInfo.getCover_url()))
                .setTitle(groupInfo.getName())
                .show();
    }
}
