/*
 * Shows the offline video cache as a list of item types (1 downloading, 2 downloaded course, 3
 * overdue title, 4 overdue course), fed by the view model's `datas` LiveData into
 * `OfflineVideoAdapter`. The right title text doubles as the edit-mode switch: "编辑" turns on
 * checkboxes and the bottom bar, and "取消" turns them off. `selectedNum` drives the select-all box
 * and the delete button. Each delete path asks for confirmation and then calls `delCourseFromDB`,
 * which removes the video rows, their files and their ids from stored courses. While
 * `cachingVideosNum` is positive, a `NetSpeedTimer` posts messages that `handleMessage` turns into
 * progress updates on the first row.
 */
package com.obtador.module_mine.ui.offline_video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.databinding.EmptyView;
import com.obtador.lib_common.net_speed.NetSpeed;
import com.obtador.lib_common.net_speed.NetSpeedTimer;
import com.obtador.lib_common.room.entity.Course;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.FileUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.lib_common.widget.swipe_item.SwipeItemLayout;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.model.OfflineVideoModel;
import com.obtador.module_mine.databinding.ActivityOfflineVideoBinding;
import com.lorbenor.module_common.base.BaseActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;

import java.util.Iterator;
import java.util.List;

// 条目类型: 1 下载中, 2 已下载课程, 3 失效标题, 4 失效课程
public class OfflineVideoActivity extends BaseActivity<ActivityOfflineVideoBinding> implements Handler.Callback {
    /**
     * Message `what` value that `handleMessage` acts on; messages with any other value are
     * ignored.
     */
    private static final int REFRESH_PROGRESS = 101010;

    private OfflineVideoVM vm;
    private OfflineVideoAdapter adapter;

    /**
     * True from a "编辑" click until "取消". While true, the `datas` observer leaves the right text
     * alone, so it keeps showing "取消".
     */
    private boolean isInEdit;
    /**
     * Non-null only while the observed caching count is positive; created and cleared by the
     * `cachingVideosNum` observer.
     */
    private NetSpeedTimer mNetSpeedTimer;

    @Override
    protected void onDestroy() {
        // Stops the timer so it no longer posts messages to a handler whose callback is this
        // destroyed activity.
        if (mNetSpeedTimer != null)
            mNetSpeedTimer.stopSpeedTimer();

        super.onDestroy();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_offline_video;
    }

    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(this).get(OfflineVideoVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        // An empty list hides both the edit text and the bottom bar. Otherwise, outside edit mode,
        // "编辑" appears only if some row is type 2 or 4, the only types with checkboxes and swipe
        // delete. Example: rows of types [1, 3, 4] give a count of 1, so the text is shown.
        vm.datas.observe(this, models -> {
            if (models.size() == 0) {
                getRightText().setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.GONE);
            } else {
                if (!isInEdit) {
                    //无可编辑
                    if (ListUtil.countInt(models, model -> model.getItemType() == 2
                            || model.getItemType() == 4) == 0) {
                        getRightText().setVisibility(View.GONE);
                    } else {
                        getRightText().setVisibility(View.VISIBLE);
                        getRightText().setText("编辑");
                        getRightText().setTextColor(App.getSafeColor(R.color.textColorTheme));
                    }
                }
            }
            // Data can arrive before `handleView` creates the adapter. In that case `setNewData`
            // is queued in `createdCallbackList` and replayed by `executeCallback` once the
            // adapter exists.
            if (adapter == null) {
                createdCallbackList.add(() -> adapter.setNewData(models));
            } else {
                adapter.setNewData(models);
            }
        });

        // Runs only after the observer is registered, so the rebuilt list is delivered to it.
        refresh();

        // The timer is created on a non-zero count when none exists. It fires after 1000 ms and then
        // every 2000 ms, posting to this activity through the Handler callback. A count of 0
        // stops and clears it.
        vm.cachingVideosNum.observe(this, num -> {
            if (num > 0) {
                if (mNetSpeedTimer == null) {
                    Handler handler = new Handler(this);
                    mNetSpeedTimer = new NetSpeedTimer(this, new NetSpeed(), handler)
                            .setDelayTime(1000).setPeriodTime(2000);
                    mNetSpeedTimer.startSpeedTimer();
                }
            } else {
                if (mNetSpeedTimer != null) {
                    mNetSpeedTimer.stopSpeedTimer();
                    mNetSpeedTimer = null;
                }
            }
        });

        // A finished download changes which rows are downloading or downloaded, so the whole list
        // is rebuilt.
        App.getAppVM().videoDownloadComplet.observe(this, s -> refresh());

        // Compares the selection count with the number of selectable rows (types 2 and 4). With 3
        // such rows, 3 selected marks the select-all box and shows "删除(3)", 0 clears the box and
        // hides the button, and 1 shows "删除(1)" without changing the box.
        vm.selectedNum.observe(this, num -> {
            if (num == ListUtil.countInt(vm.datas.getValue(), model -> model.getItemType() == 2
                    || model.getItemType() == 4)) {
                binding.checkbox.setSelected(true);
                binding.tvRealDelete.setVisibility(View.VISIBLE);
            } else if (num == 0) {
                binding.checkbox.setSelected(false);
                binding.tvRealDelete.setVisibility(View.GONE);
            } else {
                binding.tvRealDelete.setVisibility(View.VISIBLE);
            }

            binding.tvRealDelete.setText(String.format("删除(%s)", num));
        });
    }

    /**
     * Shared rebuild entry, used on start, after a download completes, after a single delete and
     * on return from the downloading screen.
     */
    final void refresh() {
        vm.buildOfflineVideoModel();
    }

    @Override
    protected void clickRightText() {

        // The displayed text is the mode state itself; any other text makes a click do nothing.
        switch (getRightText().getText().toString()) {
            case "编辑":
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
        }
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("课程缓存");

        binding.videoList.setLayoutManager(new LinearLayoutManager(this));
        binding.videoList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapter = new OfflineVideoAdapter();
        // Replays any `setNewData` queued by the `datas` observer before the adapter existed.
        executeCallback();
        binding.videoList.setAdapter(adapter);
        setEmptyView();

        // Receives data-list indexes, already adjusted for headers by the adapter, and ignores
        // stale or out-of-range ones. In edit mode a click toggles selection. Otherwise type 1
        // opens the downloading screen for a result, type 2 opens the course's downloaded videos,
        // and type 4 only shows a toast.
        adapter.setItemClickListener(position -> {
            List<OfflineVideoModel> list = vm.datas.getValue();

            if (!ListUtil.isIndexIn(list, position))
                return;

            OfflineVideoModel model = (OfflineVideoModel) list.get(position);
            if (model.isShowCheckbox()) {
                if (list.get(position).isSelected()) {
                    vm.selectItemCheckbox(position, false);
                } else {
                    vm.selectItemCheckbox(position, true);
                }
            } else {
                if (model.getItemType() == 1) {
                    Router.with(this)
                            .hostAndPath("mine/downloading/video/activity")
                            .requestCodeRandom()
                            .forwardForResult(new BiCallback.BiCallbackAdapter<ActivityResult>() {
                                @Override
                                public void onSuccess(RouterResult result, ActivityResult t) {
                                    // Refreshes only when the screen returns `RESULT_OK` with a
                                    // `data` extra of true.
                                    if (t.resultCode != RESULT_OK || t.data == null)
                                        return;

                                    if (t.data.getBooleanExtra("data", false)) {
                                        refresh();
                                    }
                                }
                            });
                } else if (model.getItemType() == 2) {
                    Router.with(this)
                            .hostAndPath("mine/downloaded/video/activity")
                            .putInt("courseId", model.getCached().courseId)
                            .putString("courseName", model.getCached().courseName)
                            .forward();

                } else if (model.getItemType() == 4) {
                    //过期视频禁止点击
                    T.show("该视频已经失效");
                }
            }

        });

        // Only type 2 and type 4 rows bind a delete button. Either one asks to delete just that
        // course; a type 1 position does nothing.
        adapter.setDeleteListener((v, position) -> {
            List<OfflineVideoModel> list = vm.datas.getValue();
            if (list == null)
                return;

            OfflineVideoModel model = list.get(position);
            if (model.getItemType() == 1) {

            } else if (model.getItemType() == 2) {
                deleteAllVideosDialog(list.get(position).getCached().courseId);
            } else if (model.getItemType() == 4) {
                deleteAllVideosDialog(list.get(position).getCached().courseId);
            }
        });

        // Only the type 3 title registers a child click. Its `tv_delete_overdue` button gathers
        // the course ids of every type 4 row. Example: rows [2 (id 5), 3, 4 (id 7), 4 (id 9)] give
        // [7, 9].
        adapter.setOnItemChildClickListener((a, view, position) -> {
            List<OfflineVideoModel> list = vm.datas.getValue();
            ListUtil.checkInList(list, position, model -> {

                if (model.getItemType() == 3) {
                    if (view.getId() == R.id.tv_delete_overdue) {
                        List<Integer> overdueCourseIds = ListUtil.map(
                                ListUtil.filter(list,
                                        overdueModel -> overdueModel.getItemType() == 4),
                                overdueModel -> overdueModel.getCached().courseId);
                        deleteAllOverdueVideos(overdueCourseIds);
                    }
                }
            });
        });

        // The select-all box reads its current selected state and asks the view model for the
        // opposite.
        binding.llCheckbox.setOnClickListener(v -> {
            if (binding.checkbox.isSelected()) {
                vm.selectAllItemsCheckbox(false);
            } else {
                vm.selectAllItemsCheckbox(true);
            }
        });

        binding.tvRealDelete.setOnClickListener(v -> deleteMostVideosDialog());
    }

    private void setEmptyView() {
        // Inflated with the list as parent, only for its layout params, and not attached; the
        // adapter adds it when the data is empty.
        EmptyView emptyView = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_list_empty_view, binding.videoList, false);
        emptyView.idText.setText("没有缓存的视频呢");
        emptyView.ivCover.setImageResource(R.drawable.pic_default_novideo);
        adapter.setEmptyView(emptyView.getRoot());
    }

    /**
     * Bulk delete removes every selected course from the database. It then edits the adapter's
     * list in place instead of rebuilding it through `refresh`.
     */
    private void deleteMostVideosDialog() {
        TwoButtonDialog singleBtnDialog = (TwoButtonDialog) new XPopup.Builder(this)
                .asCustom(new TwoButtonDialog(this));
        singleBtnDialog.setTitle("所选课程中包含多集视频课程，确定要删除吗？")
                .setConfirmListener((d, v) -> {
                    //删除所选课程
                    ListUtil.forEach(vm.datas.getValue(),
                            OfflineVideoModel::isSelected,
                            model -> delCourseFromDB(model.getCached().courseId));

                    if (adapter != null) {
                        ListUtil.remove(adapter.getData(), OfflineVideoModel::isSelected);
                        adapter.notifyDataSetChanged();

                        //删除完成之后无可编辑
                        List<OfflineVideoModel> models = adapter.getData();
                        // If no type 2 or 4 rows remain, nothing is left to edit, so the edit text
                        // and bottom bar are hidden.
                        if (ListUtil.countInt(models, model -> model.getItemType() == 2
                                || model.getItemType() == 4) == 0) {
                            getRightText().setVisibility(View.GONE);
                            binding.llBottom.setVisibility(View.GONE);
                        }

                        //删除完成之后无过期
                        if (ListUtil.countInt(models, model -> model.getItemType() == 4) == 0) {
                            ListUtil.remove(adapter.getData(),
                                    model -> model.getItemType() == 3);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    binding.tvRealDelete.setVisibility(View.GONE);
                    // The text is "取消" at this point, so this call leaves edit mode and hides the
                    // checkboxes.
                    clickRightText();

                    d.dismiss();
                }).show();
    }

    private void deleteAllVideosDialog(Integer courseId) {
        TwoButtonDialog singleBtnDialog = (TwoButtonDialog) new XPopup.Builder(this)
                .asCustom(new TwoButtonDialog(this));
        singleBtnDialog.setTitle("所选课程中包含多集视频课程，确定要删除吗？")
                .setConfirmListener((d, v) -> {
                    //仅删除点击的课程
                    delCourseFromDB(courseId);
                    // Unlike bulk delete, this rebuilds the whole list from the view model.
                    refresh();
                    d.dismiss();
                }).show();
    }

    private void deleteAllOverdueVideos(List<Integer> idList) {
        TwoButtonDialog singleBtnDialog = (TwoButtonDialog) new XPopup.Builder(this)
                .asCustom(new TwoButtonDialog(this));
        singleBtnDialog.setTitle("确定删除失效课程及其所包含的视频吗？")
                .setConfirmListener((d, v) -> {
                    // Each overdue course is removed from the database first; the view model call
                    // then updates the displayed rows.
                    for (Integer id : idList) {
                        delCourseFromDB(id);
                    }
                    vm.deleteAllOverdueVideos();

                    d.dismiss();
                }).show();
    }

    /**
     * Looks up every stored course with this id, possibly none. It parses each course's `videos`
     * field into int ids and queries the videos with state 1 among them. Each such video is
     * deleted with `state` true, so a course left with no videos is removed as well.
     */
    public void delCourseFromDB(int courseId) {
        List<Course> courses = App.getRoom().courseDao().queryById(courseId);
        for (Course course : courses) {
            List<Integer> videoIds = ListUtil.map(
                    ListUtil.toStringList(course.videos),
                    DataUtil::castInt);
            List<Video> videos = App.getRoom().videoDao().queryByState(1, videoIds);

            for (Video video : videos) {
                delVideoFromDB(video.url, video.videoId, true);
            }
        }
    }

    /**
     * @param state   课程中已无视频时是否同时删除该课程
     */
    public static void delVideoFromDB(String url, int videoId, boolean state) {
        // The rows are deleted before the empty check. If none are found, no file, course or
        // download queue is touched. Otherwise the file at the first row's `savePath` is deleted.
        List<Video> videos = App.getRoom().videoDao().queryById(videoId);
        App.getRoom().videoDao().deleteAll(videos.toArray(new Video[0]));

        if (videos.isEmpty())
            return;

        Video video = videos.get(0);
        FileUtils.deleteFile(video.savePath);

        //从所有已经保存的课程中将当前视频删除
        List<Course> courses = App.getRoom().courseDao().queryAll();

        // Every stored course is visited. Each occurrence of the id string is removed from its
        // `videos` list. Example: a course with "3,7" loses 7 and is saved with "3". A course with
        // only "7" becomes empty: it is deleted when `state` is true and left untouched when
        // `state` is false.
        for (Course course : courses) {
            List<String> videoIds = ListUtil.toStringList(course.videos);
            //需要将所以当前video的id全部删除
            ListUtil.remove(videoIds, s -> s.equals(String.valueOf(video.videoId)));
            course.videos = ListUtil.toString(videoIds);

            if (videoIds.isEmpty()) {
                if (state) {
                    App.getRoom().courseDao().deleteAll(course);
                }
            } else {
                App.getRoom().courseDao().updateAll(course);
            }
        }

        // Removes the caller-supplied url from the download queue, not the url stored on the row.
        DownloadService.removeInQueue(url);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == REFRESH_PROGRESS) {

            String time = (String) msg.obj;

            // Only the row at adapter position 0 is updated. The holder is null when that row is
            // not laid out, and rows whose layout lacks `pb_progress` are skipped by the null
            // check.
            RecyclerView.ViewHolder holder = binding.videoList.findViewHolderForAdapterPosition(0);
            if (holder instanceof BaseViewHolder) {
                ProgressBar pb_progress = ((BaseViewHolder) holder).getView(R.id.pb_progress);
                if (pb_progress != null) {
                    pb_progress.setProgress(vm.buildDownloadingVideosProgress());
                }
            }
        }
        // Returning false lets the `Handler` go on to its own `handleMessage`.
        return false;
    }
}
