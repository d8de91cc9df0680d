/*
 * Holds the downloading list state as LiveData: the rows, whether nothing is downloading, and how
 * many rows are selected. buildDatas reloads rows from Room, pairing each downloading video with
 * its course. The other methods change flags on the existing row objects and repost the same list,
 * updating selectedNum where selection changed. All updates use postValue, so observers see them
 * on a later main-thread pass.
 */
package com.obtador.module_mine.ui.downloading_video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.App;
import com.obtador.lib_common.room.entity.Course;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.module_mine.data.model.DownloadingModel;

import java.util.ArrayList;
import java.util.List;

public class DownloadingVideoVM extends ViewModel {
    public MutableLiveData<List<DownloadingModel>> datas;
    public MutableLiveData<Boolean> isAllPause;
    public MutableLiveData<Integer> selectedNum;

    public DownloadingVideoVM() {
        datas = new MutableLiveData<>();
        isAllPause = new MutableLiveData<>();
        selectedNum = new MutableLiveData<>();
    }

    public void buildDatas(boolean showCheckbox) {
        List<DownloadingModel> newDatas = new ArrayList<>();
        List<Video> videos = App.getRoom().videoDao().queryDownloadVideo();
        // A null query result leaves every LiveData unchanged.
        if (videos == null) return;
        // Posted as the inverse of isDownloading, so it is true when no listed video is
        // downloading.
        isAllPause.postValue(!DownloadService.isDownloading(videos));
        for (Video video : videos) {
            DownloadingModel downloadingModel = new DownloadingModel();
            downloadingModel.setShowCheckbox(showCheckbox);

            List<Course> courses = App.getRoom().courseDao().queryById(video.courseId);
            // Videos whose course id has no Course row are left out of the list.
            if (!courses.isEmpty()) {
                Course course = courses.get(0);
                downloadingModel.setCourse(course);
                downloadingModel.setVideo(video);
                newDatas.add(downloadingModel);
            }
        }
        datas.postValue(newDatas);
    }

    public void showAllItemsCheckbox(boolean showCheckbox) {
        List<DownloadingModel> datas = this.datas.getValue();
        if (datas == null) return;
        for (DownloadingModel data : datas) {
            data.setShowCheckbox(showCheckbox);
        }
        this.datas.postValue(datas);
    }

    public void selectItemCheckbox(int position, boolean isSelected) {
        List<DownloadingModel> downloadingModels = datas.getValue();
        if (ListUtil.isIndexIn(downloadingModels, position)) {
            downloadingModels.get(position).setSelected(isSelected);
        }
        //数量
        selectedNum.postValue(ListUtil.countInt(downloadingModels, DownloadingModel::isSelected));
        datas.postValue(downloadingModels);
    }

    public void selectAllItemsCheckbox(boolean isSelected) {
        List<DownloadingModel> downloadingModels = datas.getValue();
        if (downloadingModels == null) return;
        for (DownloadingModel downloadingModel : downloadingModels) {
            downloadingModel.setSelected(isSelected);
        }
        // Select-all sets the count to the list size directly instead of recounting.
        if (isSelected) {
            selectedNum.postValue(downloadingModels.size());
        } else {
            selectedNum.postValue(0);
        }
        datas.postValue(downloadingModels);
    }
}
