/*
 * Lists downloaded courses from the Room database with a count of stored videos for each, and lets
 * the user open or delete a course. query() rebuilds dataList from every course, counts each
 * course's video rows and drops courses with none. It then swaps in either the list adapter or an
 * empty-state adapter. It runs when the view is set up and again through refresh() when the
 * activity selects this tab. Long-pressing a row deletes the course through
 * VideoOfflineActivity.delCourseFromDB after confirmation, then updates the list or falls back to
 * the empty view.
 */
package com.obtador.module_mine.ui.video_download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.adapter.EmptyAdapter;
import com.obtador.lib_common.base.BaseFragment;
import com.obtador.lib_common.init.RoomInit;
import com.obtador.lib_common.room.entity.Course;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.GsonUtil;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_mine.R;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.xiaojinzi.component.impl.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VideoOfflineDownloadedFragment extends BaseFragment implements VideoOfflineActivity.Refresh {

    private RecyclerView recyclerView;
    private VideoOfflineActivity activity;
    private List<Model> dataList = new ArrayList<>();

    private void initView() {
        // Needs the fragment's view, so this must run from handleView after the layout is
        // inflated.
        recyclerView = getView().findViewById(R.id.recyclerView);
        activity = (VideoOfflineActivity) getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        query();
    }

    @Override
    public void refresh() {
        query();
    }

    private void query() {
        dataList.clear();
        // Each Course is copied into a Model so the count can be stored next to its fields; a
        // course with an empty video id string keeps a count of 0 and is left out.
        List<Course> courses = RoomInit.roomDB.courseDao().queryAll();
        for (Course course : courses) {
            Model t = toModel(course);
            String videos = t.videos;
            if (CommonUtils.isNotEmptyStr(videos)) {
                String[] strings = videos.split(",");
                // The count is what videoDao().queryCount returns for the ids parsed from the
                // comma-separated string; for example, "3,7,9" splits into three ids.
                t.setNum(RoomInit.roomDB.videoDao().queryCount(ListUtil.map(ListUtil.toList(strings), DataUtil::castInt)));
            }
            if (t.getNum() > 0) {
                dataList.add(t);
            }
        }
        // If the RecyclerView has not been found yet, dataList is still rebuilt but no adapter is
        // set.
        if (recyclerView == null) {
            return;
        }
        if (dataList.isEmpty()) {
            // A new adapter is set on each query, switching between the empty-state view and the
            // course list.
            recyclerView.setAdapter(new EmptyAdapter(getContext(), R.drawable.pic_default_noorder, "暂无已下载视频"));
        } else {
            recyclerView.setAdapter(new Adapter());
        }
        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
    }

    private Model toModel(Course course) {
        // A Gson round trip copies the Course's fields into a Model, whose num starts at 0.
        return GsonUtil.get().fromJson(GsonUtil.get().toJson(course), Model.class);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_video_offline_downloaded;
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

    class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            final View rootView = inflater.inflate(R.layout.item_video_offline_downloaded, viewGroup, false);
            return new ViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            Model t = dataList.get(i);
            viewHolder.title.setText(t.courseName);
            // Shows the count from query(); for example, 2 becomes "2个视频".
            viewHolder.hint.setText(String.format("%s个视频", t.getNum()));

            Glide.with(activity).load(CommonUtils.getImageUrl(t.coverUrl))
                    .placeholder(R.drawable.pic_error_default)
                    .into(viewHolder.image);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        TextView hint;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.text_title);
            hint = itemView.findViewById(R.id.text_hint);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // -1 is RecyclerView's no-position value, returned while the item is being removed
                // or before layout, and the click is ignored then.
                if (position == -1) {
                    return;
                }
                // Opens the course detail screen on tab 1, where the home course list opens it on
                // tab 0.
                Router.with(VideoOfflineDownloadedFragment.this)
                        .hostAndPath("course/course/detail/activity")
                        .putInt("courseId", dataList.get(position).courseId)
                        .putInt("currentTab", 1)
                        .forward();
            });
            itemView.setOnLongClickListener(v -> {
                int index = getAdapterPosition();
                if (index == -1) {
                    return false;
                }
                final Model target = dataList.get(index);
                TwoButtonDialog dialog = (TwoButtonDialog) new XPopup.Builder(getContext())
                        .asCustom(new TwoButtonDialog(getContext()));
                dialog.setBody("确认删除当前课程及该课程下的所有的视频？")
                        .setConfirmListener((view, confirmTxt) -> {
                            // The course is captured at the long press and reused when Delete is
                            // confirmed.
                            VideoOfflineActivity.delCourseFromDB(target.courseId);
                            dataList.remove(target);
                            // When the last course is deleted, query() rebuilds the list and
                            // installs the empty-state adapter; otherwise the current adapter is
                            // only notified.
                            if (dataList.isEmpty()) {
                                query();
                            } else {
                                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                            }
                        })
                        .setCancelListener((view, cancelTxt) -> view.dismiss())
                        .show();
                // Returning true consumes the long press.
                return true;
            });
        }
    }

    class Model extends Course {

        /**
         * Number of video rows counted for this course by query(); only courses with a positive
         * count are shown.
         */
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

}
