/*
 * Shows the paged comment list for one course inside the course detail screen. The data comes from
 * the activity-scoped CourseDetailVM. observeData subscribes to course data for an optional
 * group-chat header, to comment pages and to the has-more flag, then requests page 1, while
 * handleView builds the adapter and wires load-more to ask for the next page. Observers can fire
 * before the adapter exists, so their updates are queued in createdCallbackList, and handleView
 * creates the adapter before calling executeCallback. currentPage is shared by the fetch calls and
 * the observers and decides whether a page replaces or extends the list.
 */
package com.obtador.module_course.ui.course_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.adapter.EmptyAdapter;
import com.obtador.lib_common.data.response.GroupQrCodeBean;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.widget.ListLoadMoreView;
import com.obtador.lib_common.widget.dialog.NoButtonImageDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.adapter.DetailCommentAdapter;
import com.obtador.module_course.databinding.FragmentDetailCommentBinding;
import com.obtador.module_course.databinding.GroupHead;
import com.lorbenor.module_common.base.BaseFragment;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class DetailCommentFragment extends BaseFragment<FragmentDetailCommentBinding> {

    /**
     * Page last requested. It stays 0 until observeData asks for page 1, and the observers read it
     * to tell the first page from later ones.
     */
    private int currentPage = 0;
    private int courseId;
    private CourseDetailVM parentVm;
    private DetailCommentAdapter adapter;
    private GroupQrCodeBean groupInfo;
    /**
     * Cleared when page 1 comes back with no more data, after which later no-more signals skip
     * loadMoreEnd on the comment adapter.
     */
    private boolean hasFirstCommentPage = true;

    /**
     * The course id travels in the fragment arguments, so observeData can read it back after the
     * fragment is recreated.
     */
    public static DetailCommentFragment instance(int courseId) {
        DetailCommentFragment fragment = new DetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_detail_comment;
    }

    @Override
    public void bindViewModel() {
        // Scoped to the activity, so this fragment uses the same CourseDetailVM instance as the
        // activity and its sibling fragments.
        parentVm = ViewModelProviders.of(getActivity()).get(CourseDetailVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getInt("courseId");
        }
        //课程数据监听
        parentVm.courseData.observe(this, courseDetailBean -> {
            if (courseDetailBean == null) {
                return;
            }
            // Only the first QR entry is kept, and groupInfo is set before the header is built so
            // the header's click handler can read it.
            List<GroupQrCodeBean> groupQrcodes = courseDetailBean.getGroup_qrcode();
            if (groupQrcodes != null && groupQrcodes.size() > 0) {
                //有群聊二维码
                groupInfo = groupQrcodes.get(0);
                // Before handleView runs there is no adapter, so the header is attached later
                // through the callback list.
                if (adapter == null) {
                    createdCallbackList.add((VoidCallback) () -> adapter.setHeaderView(buildHeadView()));
                } else {
                    adapter.setHeaderView(buildHeadView());
                }
            }

        });
        //课程评价列表数据监听
        parentVm.comments.observe(this, commentPageBeans -> {
            // A page that arrives before the adapter exists is appended once the adapter is
            // created, which on an empty adapter shows the same items as replacing them.
            if (adapter == null) {
                createdCallbackList.add((VoidCallback) () -> adapter.addData(commentPageBeans));
            } else {
                // The first page replaces the items already shown; later pages are appended.
                if (currentPage == 1) {
                    adapter.setNewData(commentPageBeans);
                } else {
                    adapter.addData(commentPageBeans);
                }
            }
        });
        //课程评价列表获取
        parentVm.fetchComments(courseId, currentPage = 1);
        //课程评价可加载更多数据监听
        parentVm.hasMoreData.observe(this, hasData -> {
            // True means the page loaded and the load-more footer is reset for the next scroll to
            // the end.
            if (hasData) {
                adapter.loadMoreComplete();
            } else {
                if (currentPage == 1) {
                    //没更多数据且是第一页
                    hasFirstCommentPage = false;
                    // The RecyclerView's adapter is swapped for an EmptyAdapter with a placeholder
                    // image and text, which takes the place of the comment list.
                    binding.rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.rvComment.setAdapter(new EmptyAdapter(getContext(), R.drawable.pic_default_nocomment, "都在潜水，还没有人来冒泡呢"));
                    // Passing true ends load-more on the comment adapter, so it stops asking for
                    // further pages.
                    adapter.loadMoreEnd(true);
                } else if (hasFirstCommentPage) {
                    //有过第一页内容，会被填充
                    adapter.loadMoreEnd();
                }
            }
        });
        //提交评价后数据监听
        App.getAppVM().commentCourse.observe(this, aBoolean -> {
            // A successful comment submission resets currentPage to 1, so the page that comes back
            // replaces the list instead of being appended.
            if (aBoolean) {
                //重新加载第一页
                parentVm.fetchComments(courseId, currentPage = 1);
            }
        });
    }

    /**
     * Inflates the group-chat header against rvComment without attaching it, and the adapter adds
     * it. It is only built after groupInfo is set, so the click handler has data to show.
     */
    private View buildHeadView() {
        GroupHead head = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_head_join_group, binding.rvComment, false);
        head.ivGroup.setOnClickListener(view -> showJoinGroupDialog());
        return head.getRoot();
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        binding.rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DetailCommentAdapter();
        binding.rvComment.setAdapter(adapter);
        executeCallback();
        adapter.setLoadMoreView(new ListLoadMoreView());
        adapter.setOnLoadMoreListener(() -> {
            // ++currentPage increments before the call, so after page 1 the first scroll to the
            // end requests page 2.
            parentVm.fetchComments(courseId, ++currentPage);
        }, binding.rvComment);
    }

    private void showJoinGroupDialog() {
        // Touching outside does not close the dialog, and the QR image URL and the title come from
        // groupInfo.
        NoButtonImageDialog dialog = (NoButtonImageDialog) new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .asCustom(new NoButtonImageDialog(getContext()));

        NoButtonImageDialog noButtonImageDialog = (NoButtonImageDialog) dialog;
        noButtonImageDialog.setQrCode(CommonUtils.getImageUrl(groupInfo.getCover_url()))
                .setTitle(groupInfo.getName())
                .show();
    }
}
