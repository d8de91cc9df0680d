/*
 * Hosts the offline-download screen with two tabs, downloading and downloaded, and holds static
 * helpers that remove downloaded videos and courses from the Room database. handleView finds the
 * views and then builds the tabs. When a tab is selected, its fragment is asked to reload after a
 * short delay through the Refresh interface. delCourseFromDB deletes a course by deleting each of
 * its downloaded videos. delVideoFromDB removes a video's rows, its file and its id from every
 * course, and drops a course once that course's list is empty.
 */
package com.obtador.module_mine.ui.video_download;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obtador.lib_common.base.BaseActivity;
import com.obtador.lib_common.init.RoomInit;
import com.obtador.lib_common.room.entity.Course;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.FileUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_mine.R;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 离线下载
 */
public class VideoOfflineActivity extends BaseActivity {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ArrayList<Fragment> fragmentList = new ArrayList<>(2);

    /**
     * 初始化布局
     */
    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
    }

    private void bindServiceCompleted() {

        fragmentList.add(new VideoOfflineDownloadingFragment());
        fragmentList.add(new VideoOfflineDownloadedFragment());
        tabLayout.setViewPager(viewPager, new String[]{"下载中", "已下载"}, this, fragmentList);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Timber.d("onPageSelected  position  %s", position);
                // Each fragment in fragmentList is cast to Refresh, so both tab fragments must
                // implement it; the reload runs 500 ms after the page is selected.
                new Handler().postDelayed(() -> {
                    Refresh v = ((Refresh) fragmentList.get(position));
                    v.refresh();
                }, 500);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    public static void delCourseFromDB(int courseId) {
        List<Course> courses = RoomInit.roomDB.courseDao().queryById(courseId);
        // For example, a course holding videos 3 and 7, both downloaded, deletes 3 first, which
        // leaves 7 on the course, then deletes 7, which empties the list and deletes the course
        // row.
        for (Course course : courses) {
            List<String> vIds = ListUtil.toStringList(course.videos);
            // state 1: downloaded videos
            List<Video> videos = RoomInit.roomDB.videoDao().queryByState(1, ListUtil.map(vIds, DataUtil::castInt));
            for (Video video : videos) {
                delVideoFromDB(video.videoId);
            }
        }
    }

    public static void delVideoFromDB(int videoId, boolean isDeleteAllCourse) {
        List<Video> videoList = RoomInit.roomDB.videoDao().queryById(videoId);
        // All rows with this id are deleted first; if none existed, the method stops before
        // touching files or courses.
        RoomInit.roomDB.videoDao().deleteAll(videoList.toArray(new Video[0]));
        if (videoList.isEmpty()) {
            return;
        }
        Video video = videoList.get(0);
        // Only the first row's savePath is deleted from storage.
        FileUtils.deleteFile(video.savePath);

        List<Course> courses = RoomInit.roomDB.courseDao().queryAll();
        for (Course course : courses) {
            List<String> vIds = ListUtil.toStringList(course.videos);
            // Every course is scanned, so the id is removed from each course that lists it.
            ListUtil.remove(vIds, id -> id.equals(String.valueOf(video.videoId)));
            course.videos = ListUtil.toString(vIds);
            // With isDeleteAllCourse false, a course whose list becomes empty keeps its row.
            if (vIds.isEmpty()) {
                if (isDeleteAllCourse) {
                    RoomInit.roomDB.courseDao().deleteAll(course);
                }
            } else {
                RoomInit.roomDB.courseDao().updateAll(course);
            }
        }
    }

    public static void delVideoFromDB(int videoId) {
        delVideoFromDB(videoId, true);
    }


    @Override
    public int layoutId() {
        return R.layout.activity_video_offline;
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("离线下载");
        initView();
        bindServiceCompleted();
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void observeData() {
    }

    /**
     * Implemented by the tab fragments so the page listener can ask the selected one to reload its
     * data.
     */
    public interface Refresh {
        void refresh();
    }
}
