/*
 * Builds the offline video list from the local Room database and exposes it through LiveData,
 * along with the number of videos still downloading and the number of selected rows.
 * buildOfflineVideoModel puts all in-progress downloads into one type 1 summary row. It then asks
 * the server for the state of every stored course, saves the merged states, and appends course
 * rows through handleDownloadedVideos. If the request fails or the reply does not match, it builds
 * the rows from the states already stored. The checkbox and delete methods work on the list
 * currently held in datas and post the result back. Row types are: 1 downloading, 2 normal course,
 * 3 abnormal-section title, 4 abnormal course.
 */
package com.obtador.module_mine.ui.offline_video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.App;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.room.entity.Course;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.GsonUtil;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_mine.data.MineRepo;
import com.obtador.module_mine.data.model.OfflineVideoModel;
import com.obtador.module_mine.data.request.CourseReq;
import com.obtador.module_mine.data.response.CourseStateBean;

import java.util.ArrayList;
import java.util.List;

public class OfflineVideoVM extends ViewModel {
    /**
     * Rows for the screen in display order, replaced as a whole by each build or delete.
     */
    public MutableLiveData<List<OfflineVideoModel>> datas = new MutableLiveData<>();

    /**
     * Count of videos returned by queryDownloadVideo at the last build, or 0 when there are none.
     */
    public MutableLiveData<Integer> cachingVideosNum = new MutableLiveData<>();

    /**
     * Number of rows whose isSelected is true, recounted or set by the selection methods.
     */
    public MutableLiveData<Integer> selectedNum = new MutableLiveData<>();

    /**
     * 构造 OfflineVideoModel 数据模型
     * 同步课程列表状态，同时刷新视频列表
     */
    public void buildOfflineVideoModel() {
        List<OfflineVideoModel> models = new ArrayList<>();
        // 1、下载中的视频
        List<Video> downloadingVideos = App.getRoom().videoDao().queryDownloadVideo();
        // 空校验
        downloadingVideos = downloadingVideos == null ? new ArrayList<>() : downloadingVideos;
        // All downloading videos collapse into a single summary row, and the whole block is
        // skipped when none are downloading.
        if (!downloadingVideos.isEmpty()) {
            OfflineVideoModel.Caching caching = new OfflineVideoModel.Caching();
            caching.setNum(downloadingVideos.size());
            cachingVideosNum.postValue(downloadingVideos.size());
            // The cast throws ClassCastException unless the DAO hands back an ArrayList.
            caching.setCachingVideos((ArrayList<Video>) downloadingVideos);
            caching.setSize(ListUtil.sumInt(downloadingVideos, i -> i.fileSize));
            // Each video contributes 100 to the bar's maximum. For example, 3 downloads give 300,
            // to be compared with the sum from buildDownloadingVideosProgress.
            caching.setMaxProgress(downloadingVideos.size() * 100);
            // 获取封面
            Video onlyOne = downloadingVideos.get(0);
            // The cover comes from the course of the first downloading video. If that course has
            // no stored row, the cover is left unset.
            List<Course> courses = App.getRoom().courseDao().queryById(onlyOne.courseId);
            if (!courses.isEmpty()) {
                caching.setCover(courses.get(0).coverUrl);
            }
            // 下载中模块
            models.add(new OfflineVideoModel(1, caching));
        } else {
            cachingVideosNum.postValue(0);
        }
        // 2、已下载课程
        List<Course> courses = App.getRoom().courseDao().queryAll();
        // With no stored courses, only the downloading row (if any) is posted and the server is
        // not contacted.
        if (courses == null || courses.isEmpty()) {
            datas.postValue(models);
            return;
        }
        // 合并课程状态
        MineRepo.instance()
                .queryCourseStateByIds(new CourseReq(ListUtil.map(courses, i -> i.courseId)))
                .subscribe(new CommonObserver<List<CourseStateBean>>() {
                    // Checks run in a fixed precedence. Expiry sets state 1 before status 0 (state
                    // 2) or buy_status 2 (state 3) are considered. So a course that is both
                    // expired and taken down is stored as 1. Only a course passing all three gets
                    // 0.
                    @Override
                    public void onNext(List<CourseStateBean> courseStateBeans) {
                        // 如果返回参数和 本地课程对不上，按无网络处理
                        if (courseStateBeans.size() != courses.size()) {
                            // 走onNetError处理逻辑
                            onNetError();
                        } else {
                            for (CourseStateBean courseStateBean : courseStateBeans) {
                                // end_time and TimeUtils.getTimestamp must be in the same unit for
                                // this comparison to hold.
                                if (courseStateBean.getEnd_time() < TimeUtils.getTimestamp()) {
                                    // 已过期
                                    ListUtil.find(courses, i -> i.courseId.intValue() == courseStateBean.getId(), course -> course.courseState = 1);
                                } else if (courseStateBean.getStatus() == 0) {
                                    // 已下架
                                    ListUtil.find(courses, i -> i.courseId.intValue() == courseStateBean.getId(), course -> course.courseState = 2);
                                } else if (courseStateBean.getBuy_status() == 2) {
                                    // 已退款
                                    ListUtil.find(courses, i -> i.courseId.intValue() == courseStateBean.getId(), course -> course.courseState = 3);
                                } else {
                                    // 正常
                                    ListUtil.find(courses, i -> i.courseId.intValue() == courseStateBean.getId(), course -> course.courseState = 0);
                                }
                            }
                            // 持久化
                            App.getRoom().courseDao().insertAll(courses.toArray(new Course[0]));
                            // Runs after insertAll, so the rows built here use the states just
                            // persisted.
                            handleDownloadedVideos(courses, models);

                            datas.postValue(models);
                        }
                    }

                    // Any API error falls back to the same path as a network failure.
                    @Override
                    protected void onError(ApiException e) {
                        onNetError();
                    }

                    @Override
                    protected void onNetError() {
                        // Uses the courseState values already on the Course objects, meaning the
                        // ones stored by an earlier successful sync.
                        handleDownloadedVideos(courses, models);

                        datas.postValue(models);
                    }
                });
    }

    /**
     * Appends one row per course that still has local videos. Normal courses come first, then a
     * title row and the abnormal courses. For example, course A in state 0 and course B in state 1
     * yield [A as 2, title 3, B as 4] after any downloading row.
     */
    private void handleDownloadedVideos(List<Course> courses, List<OfflineVideoModel> models) {
        List<OfflineVideoModel> normalModels = new ArrayList<>();
        List<OfflineVideoModel> abnormalModels = new ArrayList<>();
        for (Course course : courses) {
            OfflineVideoModel.Cached cached = toModel(course);
            // A comma-separated id list copied from the course. When empty, num keeps whatever
            // value the JSON copy gave it.
            String videos = cached.videos;
            // 统计本地仍存在的视频数量
            if (CommonUtils.isNotEmptyStr(videos)) {
                String[] ids = videos.split(",");
                // Counts how many of the listed ids still exist in the video table. Videos deleted
                // from disk therefore lower the count.
                cached.setNum(App.getRoom().videoDao().queryCount(ListUtil.map(ListUtil.toList(ids), DataUtil::castInt)));
            }
            List<String> stringList = ListUtil.toStringList(course.videos);
            // 求缓存视频总大小
            cached.setSize(
                    ListUtil.sumIntIf(App.getRoom().videoDao().queryByState(1, ListUtil.map(stringList, DataUtil::castInt)),
                            v -> v.courseId == course.courseId.intValue(), v -> v.fileSize)
            );
            // 课程状态
            cached.setState(course.courseState);
            // Courses with no locally present videos get no row at all.
            if (cached.getNum() > 0) {
                if (cached.getState() == 0) {
                    // 正常模块
                    normalModels.add(new OfflineVideoModel(2, cached));
                } else {
                    // 异常模块
                    abnormalModels.add(new OfflineVideoModel(4, cached));
                }
            }
        }
        models.addAll(normalModels);
        if (abnormalModels.size() > 0) {
            // 异常模块标题
            models.add(new OfflineVideoModel(3));
            models.addAll(abnormalModels);
        }
    }

    private OfflineVideoModel.Cached toModel(Course course) {
        // A Gson round trip copies every field whose JSON name matches a field in Cached. Fields
        // with no match keep their defaults.
        return GsonUtil.get().fromJson(GsonUtil.get().toJson(course), OfflineVideoModel.Cached.class);
    }

    /**
     * 下载中视频的进度总和
     */
    public int buildDownloadingVideosProgress() {
        // Sums progress only for downloading videos with dlState 0. For example, two such videos
        // at 40 and 70 plus one in another state give 110.
        List<Video> dbDownloadingVideos = App.getRoom().videoDao().queryDownloadVideo();
        if (dbDownloadingVideos == null) {
            return 0;
        }
        return ListUtil.sumIntIf(dbDownloadingVideos, v -> v.dlState == 0, v -> v.progress);
    }

    /**
     * 显示或隐藏缓存完成Items的选择器
     *
     * @param isShow
     */
    public void showAllItemsCheckbox(boolean isShow) {
        List<OfflineVideoModel> models = datas.getValue();
        if (models == null) {
            return;
        }
        // Only course rows (types 2 and 4) get a checkbox. The downloading and title rows are left
        // as they are.
        for (OfflineVideoModel model : models) {
            if (model.getItemType() == 2 ||
                    model.getItemType() == 4) {
                model.setShowCheckbox(isShow);
            }
        }

        // The same list instance is re-posted so observers rebind after the in-place flag change.
        datas.postValue(models);
    }

    /**
     * 选中||取消选中 某个Item的Checkbox
     *
     * @param position
     * @param isSelected
     */
    public void selectItemCheckbox(int position, boolean isSelected) {
        List<OfflineVideoModel> models = datas.getValue();
        // An out-of-range position changes no flag, but the selected count is still recounted and
        // posted.
        if (ListUtil.isIndexIn(models, position)) {
            if (models.get(position).getItemType() == 2 ||
                    models.get(position).getItemType() == 4) {
                models.get(position).setSelected(isSelected);
            }
        }
        // Counts every row with isSelected set, whatever its type.
        selectedNum.postValue(ListUtil.countInt(models, OfflineVideoModel::isSelected));
        datas.postValue(models);
    }

    /**
     * 全选||全取消 所有的Item的Checkbox
     *
     * @param isSelected
     */
    public void selectAllItemsCheckbox(boolean isSelected) {
        List<OfflineVideoModel> models = datas.getValue();
        if (models == null) {
            return;
        }
        // This local shadows the selectedNum field. It counts course rows, which is the total when
        // selecting all.
        int selectedNum = 0;
        for (OfflineVideoModel model : models) {
            if (model.getItemType() == 2 ||
                    model.getItemType() == 4) {
                model.setSelected(isSelected);
                selectedNum++;
            }
        }
        // Deselecting always reports 0 rather than the counted rows.
        if (isSelected) {
            this.selectedNum.postValue(selectedNum);
        } else {
            this.selectedNum.postValue(0);
        }

        datas.postValue(models);
    }

    /**
     * 删除所有过期视频条目，只保留下载中和正常缓存的条目
     */
    public void deleteAllOverdueVideos() {
        List<OfflineVideoModel> models = datas.getValue();
        if (models == null || models.isEmpty()) {
            return;
        }
        // Keeps only the downloading and normal course rows, dropping the title and every abnormal
        // row. Only the in-memory list changes, since no DAO call is made here.
        List<OfflineVideoModel> delete = ListUtil.filter(models, m -> m.getItemType() == 1
                || m.getItemType() == 2);

        datas.postValue(delete);
    }

}
