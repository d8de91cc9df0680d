/*
 * Declares video operations — batch insert, update and delete, removals, state-filtered queries
 * and a count, and lookups by id, url and download status — with no Room annotations, so this
 * interface fixes no SQL by itself.
 */
package com.obtador.lib_common.room.dao;

import com.obtador.lib_common.room.entity.Video;

import java.util.List;

public interface VideoDao {

    void insertAll(Video... videos);

    void updateAll(Video... videos);

    void deleteAll(Video... videos);

    void deleteAllNotComplete();

    void deleteByVideoId(int video_id);

    List<Video> queryByState(int uer_id, List<Integer> state);

    int queryCount(List<Integer> state);

    List<Video> queryById(int id);

    List<Video> queryDownloadVideo();

    List<Video> queryByUrl(String url);

    List<Video> queryDownloadedVideos(int id);

}
