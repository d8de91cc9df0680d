/*
 * Builds the downloaded-video rows for one course from the Room database. Each downloaded Video
 * becomes a VideoModel carrying its stored record and saved watch progress, wrapped with the
 * course cover, and the list is posted to datas.
 */
package com.obtador.module_mine.ui.downloaded_video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.VideoModel;
import com.obtador.lib_common.room.entity.Course;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.video.VideoProgressHandler;
import com.obtador.module_mine.data.model.DownloadedModel;

import java.util.ArrayList;
import java.util.List;

public class DownloadedVideoVM extends ViewModel {

    public MutableLiveData<List<DownloadedModel>> datas = new MutableLiveData<>();

    public void buildDatas(int courseId, VideoProgressHandler handler) {
        // Both queries run synchronously on the calling thread, and the result is published
        // through postValue.
        List<Video> videos = App.getRoom().videoDao().queryDownloadedVideos(courseId);
        List<Course> courses = App.getRoom().courseDao().queryById(courseId);
        String coverUrl = null;
        // The cover comes from the first course row for this id; with none, every row gets a null
        // cover.
        if (ListUtil.isIndexIn(courses, 0)) {
            coverUrl = courses.get(0).coverUrl;
        }

        // A null video list posts nothing, so datas keeps its previous value.
        if (videos != null) {
            List<DownloadedModel> models = new ArrayList<>();
            for (Video video : videos) {
                DownloadedModel model = new DownloadedModel();
                model.setCoverUrl(coverUrl);
                VideoModel videoModel = VideoModel.buildVideoModel(video);
                videoModel.setVideoDB(video);
                // Progress is read from the handler by videoId; both the adapter's status and the
                // activity's seek use this value.
                videoModel.setWatchProgress(handler.getProgress(video.videoId));
                model.setVideoModel(videoModel);

                models.add(model);
            }
            datas.postValue(models);
        }
    }
}
