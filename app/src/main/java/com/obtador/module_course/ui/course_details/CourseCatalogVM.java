/*
 * Builds a course's video catalog as a tree of list rows and keeps it in datas. CatalogModel1 rows
 * are roots, CatalogModel2 rows sit under a root, and CatalogModel3 rows hold videos inside a
 * group. buildVideoData turns the flat video list into that tree, attaching watch progress and any
 * local download record to each video. changeAllItemsSelectState and changeVideoProgress walk the
 * same tree, change it in place and post it again; both return early until buildVideoData has set
 * a non-empty list. insertCourse saves the course's details and the given video id in the local
 * course table.
 */
package com.obtador.module_course.ui.course_details;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.VideoModel;
import com.obtador.lib_common.data.response.CourseDetailBean;
import com.obtador.lib_common.data.response.VideosBean;
import com.obtador.lib_common.room.entity.Course;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.lib_common.video.VideoProgressHandler;
import com.obtador.lib_common.video.VideoStatusUtil;
import com.obtador.module_course.data.model.CatalogModel1;
import com.obtador.module_course.data.model.CatalogModel2;
import com.obtador.module_course.data.model.CatalogModel3;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CourseCatalogVM extends ViewModel {
    /**
     * buildVideoData puts only CatalogModel1 rows here; the two walkers also accept CatalogModel2
     * and CatalogModel3 at the top level.
     */
    public MutableLiveData<List<MultiItemEntity>> datas=new MutableLiveData<>();
    public MutableLiveData<Boolean> isAllVideoSelected=new MutableLiveData<>();//全选

    /**
     * A null list sets an empty catalog. The input order decides which parent each video joins
     * first and how the parts are numbered.
     */
    public void buildVideoData(VideoProgressHandler videoProgressHandler, int courseId, boolean isFree, boolean isBuy,List<VideosBean> videos){

        List<MultiItemEntity> mainModel=new ArrayList<>();
        // A null input still sets a value, so observers always get a list, even an empty one.
        if(videos==null){
            datas.setValue(mainModel);
            return;
        }
        for(VideosBean videoModel:videos){
            CatalogModel1 catalogModel1;
            CatalogModel2 catalogModel2;
            // A video with neither root nor group becomes its own top-level row with rootId -1.
            if(videoModel.getRootId()==null&&videoModel.getGroupId()==null){
                catalogModel1=new CatalogModel1();
                catalogModel1.setRootId(-1);
                VideoModel model=new VideoModel(courseId,videoModel.getVideoName(),videoModel.getId(),videoModel.getAlivid(),videoModel.getHls(),videoModel.getDuration(),videoProgressHandler.getProgress(videoModel.getId()),videoModel.getIsFree());
                catalogModel1.setVideoModel(queryDB(model,videoModel.getId(),videoModel.getAlivid()));
                catalogModel1.setCourseFree(isFree);
                catalogModel1.setBuy(isBuy);
                mainModel.add(catalogModel1);
                // The number is set after the add, so the size counts this row: the third
                // top-level row gets number2String(3).
                catalogModel1.setPartName(CommonUtils.number2String(mainModel.size()));
            }else{//root
                // The first root with the same rootId wins. A null rootId never matches, so such a
                // video always opens a new root.
                int index1=ListUtil.findFirstIndex(mainModel, item -> videoModel.getRootId()!=null&&((CatalogModel1)item).getRootId()==videoModel.getRootId());
                if(index1!=-1){
                    catalogModel1=(CatalogModel1)mainModel.get(index1);
                }else{
                    catalogModel1=new CatalogModel1();
                    catalogModel1.setRootId(videoModel.getRootId());
                    catalogModel1.setRootName(videoModel.getRoot());
                    // Named before the add, so size()+1 gives the same number that the add will
                    // produce.
                    catalogModel1.setPartName(CommonUtils.number2String(mainModel.size()+1));
                    mainModel.add(catalogModel1);
                }

                List<CatalogModel2> temp=catalogModel1.getSubItems();
                if(temp==null){
                    catalogModel2=new CatalogModel2();
                }else{
                    // A null groupId never matches, so every ungrouped video gets a fresh
                    // CatalogModel2.
                    int index2=ListUtil.findFirstIndex(temp,item -> {
                        CatalogModel2 temp2=item;
                        return videoModel.getGroupId()!=null&&temp2.getGroupId()==videoModel.getGroupId();
                    });
                    if(index2!=-1){
                        catalogModel2=(CatalogModel2)temp.get(index2);
                    }else{
                        catalogModel2=new CatalogModel2();
                    }
                }

                // Ungrouped video under a root: the CatalogModel2 holds the video itself with
                // groupId -1. It is numbered by its position among the root's children after the
                // add.
                if(videoModel.getGroupId()==null){
                    catalogModel2.setGroupId(-1);
                    VideoModel model=new VideoModel(courseId,videoModel.getVideoName(),videoModel.getId(),videoModel.getAlivid(),videoModel.getHls(),videoModel.getDuration(),videoProgressHandler.getProgress(videoModel.getId()),videoModel.getIsFree());
                    catalogModel2.setVideoModel(queryDB(model,videoModel.getId(),videoModel.getAlivid()));
                    catalogModel1.setCourseFree(isFree);
                    catalogModel2.setCourseFree(isFree);
                    catalogModel1.setBuy(isBuy);
                    catalogModel2.setBuy(isBuy);
                    catalogModel1.addSubItem(catalogModel2);
                    catalogModel2.setPartName(CommonUtils.number2String(catalogModel1.getSubItems().size()));
                }else{//catalogModel2
                    // Name and id are written on every pass; for a group found again, they are
                    // rewritten with the same values.
                    catalogModel2.setGroupName(videoModel.getGroupName());
                    catalogModel2.setGroupId(videoModel.getGroupId());
                    // Adds the group to the root only if no child already has this id, so a group
                    // is listed once however many of its videos follow.
                    int index=ListUtil.findFirstIndex(catalogModel1.getSubItems(),item->item!=null&&item.getGroupId()==catalogModel2.getGroupId());
                    if(index==-1){
                        catalogModel1.addSubItem(catalogModel2);
                    }

                    // Each grouped video gets its own CatalogModel3, numbered by its position
                    // inside the group, e.g. the second video of a group gets number2String(2).
                    CatalogModel3 catalogModel3=new CatalogModel3();
                    VideoModel model=new VideoModel(courseId,videoModel.getVideoName(),videoModel.getId(),videoModel.getAlivid(),videoModel.getHls(),videoModel.getDuration(),videoProgressHandler.getProgress(videoModel.getId()),videoModel.getIsFree());
                    catalogModel3.setVideoModel(queryDB(model,videoModel.getId(),videoModel.getAlivid()));
                    catalogModel3.setStatus(videoModel.getStatus());
                    // The free and bought flags are copied onto every level this video touches.
                    catalogModel1.setCourseFree(isFree);
                    catalogModel2.setCourseFree(isFree);
                    catalogModel3.setCourseFree(isFree);
                    catalogModel1.setBuy(isBuy);
                    catalogModel2.setBuy(isBuy);
                    catalogModel3.setBuy(isBuy);
                    catalogModel3.setAuthor(videoModel.getAuthor());
                    catalogModel2.addSubItem(catalogModel3);
                    catalogModel3.setPartName(CommonUtils.number2String(catalogModel2.getSubItems().size()));
                }
            }
        }
        // Set once, after the whole tree is built (its callers run on the main thread), so a
        // progress answer that comes after the build finds it.
        datas.setValue(mainModel);
    }

    /**
     * Returns the same model it was given. When the local table has a row for videoId, the first
     * row is attached. If that video's alivid is not in the download queue and the saved state
     * does not map to Complete, dlState is reset to 3.
     */
    private VideoModel queryDB(VideoModel videoModel,int videoId,String alivid){
        List<Video> videos= App.getRoom().videoDao().queryById(videoId);
        if(!videos.isEmpty()){
            videoModel.setVideoDB(videos.get(0));
            if(!DownloadService.isExistDownloadQueue(alivid)){
                if(VideoStatusUtil.covertVideoStatus(videoModel.getVideoDB().dlState)!= AliyunDownloadMediaInfo.Status.Complete){
                    videoModel.getVideoDB().dlState=3;//修复异常的状态
                }
            }
        }
        return videoModel;
    }

    /**
     * Sets the flag on each row that carries a video, at any depth. Rows without a video are
     * treated as containers and searched further. A CatalogModel1 that carries a video is marked,
     * and its children are not visited.
     */
    public void changeAllItemsSelectState(boolean isSelect) {
        List<MultiItemEntity> data=datas.getValue();
        if(data==null||data.size()==0){
            return;
        }
        for(MultiItemEntity temp1:data){
            if(temp1 instanceof CatalogModel1){
                CatalogModel1 temp2=(CatalogModel1)temp1;
                if(temp2.getVideoModel()!=null){//root
                    temp2.setSelected(isSelect);
                }else{
                    List<CatalogModel2> subTemp1=temp2.getSubItems();
                    if(subTemp1!=null){
                        for(CatalogModel2 temp3:subTemp1){
                            if(temp3.getVideoModel()!=null){
                                temp3.setSelected(isSelect);
                            }else{
                                List<CatalogModel3> subTemp2=temp3.getSubItems();
                                if(subTemp2!=null){
                                    for(CatalogModel3 temp4:subTemp2){
                                        if(temp4.getVideoModel()!=null){
                                            temp4.setSelected(isSelect);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


            if(temp1 instanceof CatalogModel2){
                CatalogModel2 temp2=(CatalogModel2)temp1;
                if(temp2.getVideoModel()!=null){
                    temp2.setSelected(isSelect);
                }else{
                    List<CatalogModel3> subTemp1=temp2.getSubItems();
                    if(subTemp1!=null){
                        for(CatalogModel3 temp3:subTemp1){
                            if(temp3.getVideoModel()!=null){
                                temp3.setSelected(isSelect);
                            }
                        }
                    }
                }
            }

            if(temp1 instanceof CatalogModel3){
                CatalogModel3 temp2=(CatalogModel3)temp1;
                if(temp2.getVideoModel()!=null){
                    temp2.setSelected(isSelect);
                }
            }
        }
        // Posts the same list object again; the rows were already changed in place.
        datas.postValue(data);//更新列表信息
    }

    /**
     * Reads the progress once and writes it to every row whose video id matches, not just the
     * first. The list is reposted even when nothing matched.
     */
    public void changeVideoProgress(int videoId,VideoProgressHandler videoProgressHandler) {
        List<MultiItemEntity> data=datas.getValue();
        if(data==null||data.size()==0){
            return;
        }
        int progress=videoProgressHandler.getProgress(videoId);
        for(MultiItemEntity temp1:data){
            if(temp1 instanceof CatalogModel1){
                CatalogModel1 temp2=(CatalogModel1)temp1;
                if(temp2.getVideoModel()!=null&&temp2.getVideoModel().getId()==videoId){
                    temp2.getVideoModel().setWatchProgress(progress);
                }else{
                    List<CatalogModel2> subTemp1=temp2.getSubItems();
                    if(subTemp1!=null){
                        for(CatalogModel2 temp3:subTemp1){
                            if(temp3.getVideoModel()!=null&&temp3.getVideoModel().getId()==videoId){
                                temp3.getVideoModel().setWatchProgress(progress);
                            }else{
                                List<CatalogModel3> subTemp2=temp3.getSubItems();
                                if(subTemp2!=null){
                                    for(CatalogModel3 temp4:subTemp2){
                                        if(temp4.getVideoModel()!=null){
                                            if(temp4.getVideoModel().getId()==videoId){
                                                temp4.getVideoModel().setWatchProgress(progress);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if(temp1 instanceof CatalogModel2){
                CatalogModel2 temp2=(CatalogModel2)temp1;
                if(temp2.getVideoModel()!=null&&temp2.getVideoModel().getId()==videoId){
                    temp2.getVideoModel().setWatchProgress(progress);
                }else{
                    List<CatalogModel3> subTemp1=temp2.getSubItems();
                    if(subTemp1!=null){
                        for(CatalogModel3 temp3:subTemp1){
                            if(temp3.getVideoModel()!=null){
                                if(temp3.getVideoModel().getId()==videoId){
                                    temp3.getVideoModel().setWatchProgress(progress);
                                }
                            }
                        }
                    }
                }
            }

            if(temp1 instanceof CatalogModel3){
                CatalogModel3 temp2=(CatalogModel3)temp1;
                if(temp2.getVideoModel()!=null){
                    if(temp2.getVideoModel().getId()==videoId){
                        temp2.getVideoModel().setWatchProgress(progress);
                    }
                }
            }
        }
        datas.postValue(data);//更新列表信息
    }

    /**
     * True only for a video that has an alivid, is in the download queue, and has a local record
     * with dlState 3.
     */
    private boolean isWaitDownload(VideoModel videoModel){
        return videoModel!=null&&!TextUtils.isEmpty(videoModel.getAlivid())&& DownloadService.isExistDownloadQueue(videoModel.getAlivid())
                &&videoModel.getVideoDB()!=null&&videoModel.getVideoDB().dlState==3;

    }



    /**
     * Does nothing for a null bean. Otherwise it merges videoId into the id list stored for the
     * course and rewrites the whole row. Example: stored ids [12, 15] with videoId 15 stay [12,
     * 15]; with videoId 20 they become [12, 15, 20].
     */
    public void insertCourse(CourseDetailBean courseDetailBean,int videoId){
        if(courseDetailBean==null){
            return;
        }

        List<Course> temp=App.getRoom().courseDao().queryById(courseDetailBean.getId());

        Course course=new Course();
        List<String> videoIds=new ArrayList<>();
        if(!temp.isEmpty()){
            videoIds=ListUtil.toStringList(temp.get(0).videos);
            // Ids are compared as strings, so the stored list and the new id must use the same
            // text form.
            if(ListUtil.findFirstIndex(videoIds,item-> item.equals(String.valueOf(videoId)))==-1){
                videoIds.add(String.valueOf(videoId));
            }
        }else{
            videoIds.add(String.valueOf(videoId));
        }
        course.videos=ListUtil.toString(videoIds);
        course.courseId=courseDetailBean.getId();
        course.courseName=courseDetailBean.getCourse_name();
        course.subjectName=courseDetailBean.getSubject_name();
        course.coverUrl=courseDetailBean.getCover_url();
        // Numeric and flag fields are saved as their String.valueOf text.
        course.isPurchased=String.valueOf(courseDetailBean.getIs_purchased());
        course.initialPrice=String.valueOf(courseDetailBean.getInitial_price());
        course.price=String.valueOf(courseDetailBean.getPrice());
        course.codePrice=String.valueOf(courseDetailBean.getCode_price());
        course.isFree=String.valueOf(courseDetailBean.getIs_free());
        course.discount=String.valueOf(courseDetailBean.getDiscount());
        // The old row is deleted before the insert, so the course keeps one row, rebuilt from the
        // bean and the merged ids.
        App.getRoom().courseDao().deleteById(course.courseId);
        App.getRoom().courseDao().insertAll(course);
        Timber.d("课程信息插入数据库成功 id%s",courseDetailBean.getId());
    }
}
