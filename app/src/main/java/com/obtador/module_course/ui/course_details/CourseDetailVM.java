/*
 * Loads a course's detail, its comment pages, share data and enrollment through CourseRepo, and
 * exposes each result as LiveData for the course-detail screens. Every network callback publishes
 * with postValue, so observers receive updates on the main thread whatever thread the response
 * arrives on. fetchCourseDetail fills courseData, videos and freeDirs together, and fetchShareData
 * later reads the id back out of courseData, so the detail must be loaded before share data is
 * requested. The progressHandler created here is read by the catalog fragment, which shares this
 * ViewModel through the activity scope.
 */
package com.obtador.module_course.ui.course_details;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.request.CourseShareBean;
import com.obtador.lib_common.data.response.CourseDetailBean;
import com.obtador.lib_common.data.response.FreeDirBean;
import com.obtador.lib_common.data.response.VideosBean;
import com.obtador.lib_common.function.Consumer;
import com.obtador.lib_common.http.callback.State;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.video.VideoProgressHandler;
import com.obtador.module_course.data.CourseRepo;
import com.obtador.module_course.data.model.DetailCommentModel;
import com.obtador.module_course.data.response.CourseCommentBean;
import com.obtador.module_course.data.response.OrderResult;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailVM extends ViewModel {

    public static final int QQ = 1;
    public static final int WX = 2;
    public static final int CIRCLE = 3;

    public MutableLiveData<CourseDetailBean> courseData = new MutableLiveData<>();
    public MutableLiveData<List<VideosBean>> videos = new MutableLiveData<>();
    public MutableLiveData<List<FreeDirBean>> freeDirs = new MutableLiveData<>();
    MutableLiveData<List<DetailCommentModel>> comments = new MutableLiveData<>();
    MutableLiveData<Boolean> hasMoreData = new MutableLiveData<>();
    public MutableLiveData<Integer> commentTotal = new MutableLiveData<>();
    public MutableLiveData<State> enrollState = new MutableLiveData<>();
    public MutableLiveData<CourseShareBean> shareData = new MutableLiveData<>();

    /**
     * Held here so fragments that get this ViewModel from the activity reuse the same handler;
     * stays null until initVideoProgressHandler is called.
     */
    public VideoProgressHandler progressHandler;

    /**
     * Each call replaces any earlier handler and returns the new one so the caller can use it
     * directly.
     */
    public VideoProgressHandler initVideoProgressHandler(Context context, int service_id){
        progressHandler = new VideoProgressHandler(context, service_id);
        return progressHandler;
    }

    public void fetchCourseDetail(int course_id) {
        CourseRepo.instance().fetCourseDetail(course_id, "3", "appv2")
                .subscribe(new CommonObserver<CourseDetailBean>() {
                    @Override
                    public void onNext(CourseDetailBean bean) {
                        // A null body posts nothing, leaving all three LiveData untouched; a null
                        // video list or free-directory list is skipped too, so observers keep
                        // their previous value instead of receiving null.
                        if (bean != null) {
                            courseData.postValue(bean);
                            List<VideosBean> videoList = bean.getVideos();
                            if (null != videoList) {
                                videos.postValue(videoList);
                            }
                            List<FreeDirBean> dirs = bean.getFree_dir();
                            if (null != dirs) {
                                freeDirs.postValue(dirs);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Error code 1001 is turned into a null courseData so observers handle it
                        // through the normal data path; every other error goes to CommonObserver's
                        // default handling.
                        if (e.code == 1001) {
                            courseData.postValue(null);
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    /**
     * Callback variant that posts nothing to LiveData; the bean is passed through unchecked, so
     * the callback may receive null, and errors get only CommonObserver's default handling.
     */
    public void fetchCourseDetail(int course_id, Consumer<CourseDetailBean> callback) {
        CourseRepo.instance().fetCourseDetail(course_id, "3", "appv2")
                .subscribe(new CommonObserver<CourseDetailBean>() {

                    @Override
                    public void onNext(CourseDetailBean bean) {
                        if (callback != null) {
                            callback.accept(bean);
                        }
                    }

                });
    }

    void fetchComments(int courseId, int pageNum) {
        CourseRepo.instance().fetchCourseComments(courseId, pageNum)
                .subscribe(new CommonObserver<CourseCommentBean>() {
                    @Override
                    public void onNext(CourseCommentBean bean) {
                        if (bean != null) {
                            commentTotal.postValue(bean.getTotal());
                            List<CourseCommentBean.Comment> comments = bean.getComments();
                            List<CourseCommentBean.Comment> userComments = bean.getUser_comments();
                            // pageNum decides whether the user's own comments are placed at the
                            // top, which happens only for the first page.
                            handleData(comments, userComments, pageNum);

                            // More pages are assumed whenever this page returned any comment; a
                            // null or empty page ends paging, and so does any error below.
                            if (comments != null && comments.size() > 0) {
                                hasMoreData.postValue(true);
                            } else {
                                hasMoreData.postValue(false);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        hasMoreData.postValue(false);
                    }
                });
    }

    public void enroll(String coatudID) {
        CourseRepo.instance().enroll(coatudID)
                .subscribe(new CommonObserver<OrderResult>() {
                    @Override
                    public void onNext(OrderResult orderResult) {
                        // Success publishes State(0) and asks the main page, through the app-wide
                        // ViewModel, to refresh; a failure publishes State(3) carrying the
                        // exception after the default error handling.
                        enrollState.postValue(new State(0));
                        App.getAppVM().refreshMainPage.postValue(true);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        enrollState.postValue(new State(3, e));
                    }
                });
    }

    /**
     * Builds one page of display models: on page 1 the user's own comments come first, then the
     * page's comments, with any entry sharing an id with a user comment removed so it is not shown
     * twice. If the page's list is null or empty the result is an empty list even when user
     * comments exist. Example: page comments with ids 5, 6, 7 and a user comment with id 6 give 6,
     * 5, 7 on page 1 and 5, 7 on page 2.
     */
    private void handleData(List<CourseCommentBean.Comment> comments, List<CourseCommentBean.Comment> userComments, int pageNum) {
        List<DetailCommentModel> listData = new ArrayList<>();
        if (comments == null || comments.isEmpty()) {
            this.comments.postValue(listData);
            return;
        }
        ListUtil.forEach(userComments, usersComment -> {
            ListUtil.remove(comments, comment -> comment.getId().equals(usersComment.getId()));

            if (pageNum == 1) {
                listData.add(new DetailCommentModel(1, usersComment));
            }
        });

        ListUtil.forEach(comments, comment -> {
            listData.add(new DetailCommentModel(1, comment));
        });
        this.comments.postValue(listData);
    }

    public void fetchShareData(int shareType) {
        // Needs courseData to hold a loaded course, since its id is read here.
        CourseRepo.instance().fetchShareData(courseData.getValue().getId()).subscribe(new CommonObserver<CourseShareBean>() {
            @Override
            public void onNext(CourseShareBean bean) {
                if (bean != null) {
                    bean.setShareType(shareType);
                    shareData.postValue(bean);
                }
            }

            @Override
            protected void onError(ApiException e) {
                // On failure an empty bean is still posted with the requested share type, so the
                // observer gets a reply carrying shareType either way.
                CourseShareBean bean = new CourseShareBean();
                bean.setShareType(shareType);
                shareData.postValue(bean);
            }
        });
    }

    /**
     * 设置拼团提醒
     */
    public void postGroupNotice(int id) {
        // Success shows a toast and raises the app-wide buyCourse and refreshGroupBuyList flags so
        // other screens reload; errors fall to CommonObserver's default handling.
        CourseRepo.instance().postGroupNotice(id).subscribe(new CommonObserver<Object>() {
            @Override
            public void onNext(Object o) {
                T.show("设置提醒成功");
                App.getAppVM().buyCourse.postValue(true);
                App.getAppVM().refreshGroupBuyList.postValue(true);
            }
        });
    }

    /**
     * 取消拼团提醒
     */
    public void cancelGroupNotice(int id) {
        // Mirrors postGroupNotice for cancelling, raising the same two app-wide flags on success.
        CourseRepo.instance().cancelGroupNotice(id).subscribe(new CommonObserver<Object>() {
            @Override
            public void onNext(Object o) {
                T.show("取消提醒成功");
                App.getAppVM().buyCourse.postValue(true);
                App.getAppVM().refreshGroupBuyList.postValue(true);
            }
        });
    }
}
