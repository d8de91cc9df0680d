/*
 * Stores, changes and reads Video records in the t_video table through one RoomDatabase held for
 * the object's life. The constructor prepares five reusable write helpers: insert, delete by uid,
 * update by uid, delete by dl_state and delete by video_id. Each write method runs its statement
 * in a transaction that is marked successful only after the statement finishes, so an exception
 * rolls it back. The read methods bind their arguments into a pooled query outside any transaction
 * and free the cursor and query in a finally block. Those returning lists map each row to a new
 * Video from the same fourteen columns.
 */
package com.obtador.lib_common.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtador.lib_common.room.entity.Video;

import java.util.ArrayList;
import java.util.List;

public final class VideoDao_Impl implements VideoDao {
  /**
   * Database shared by all adapters and statements below; every method runs its SQL and
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all fourteen columns in the same order as the column list in its INSERT, so a new field
   * on Video needs both a column name and a bind index here.
   */
  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  /**
   * Deletes by uid only; the other fields of the passed Video play no part.
   */
  private final EntityDeletionOrUpdateAdapter<Video> __deletionAdapterOfVideo;

  /**
   * Rewrites every column of the row whose uid matches the passed Video, including fields left
   * null, which are stored as NULL.
   */
  private final EntityDeletionOrUpdateAdapter<Video> __updateAdapterOfVideo;

  /**
   * Fixed SQL with no parameters, compiled once and reused through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotComplete;

  /**
   * Reused statement with one parameter, the video_id, which each call binds after acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVideoId;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a key or constraint conflict throw instead of replacing the existing row.
        // nullif(?, 0) sends a uid of 0 as NULL, while any other uid is written as given.
        return "INSERT OR ABORT INTO `t_video` (`uid`,`video_id`,`video_name`,`duration`,`url`,`is_free`,`status`,`group_name`,`save_path`,`md5`,`progress`,`dl_state`,`filesize`,`course_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Parameter positions follow the column list, from uid at 1 to course_id at 14; shifting
        // one index would write a value into the wrong column.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.videoId);
        // bindString does not accept null, so each nullable String field is checked and written as
        // SQL NULL when absent.
        if (value.videoName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoName);
        }
        if (value.duration == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.duration);
        }
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
        if (value.isFree == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.isFree);
        }
        if (value.status == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.status);
        }
        if (value.groupName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.groupName);
        }
        if (value.savePath == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.savePath);
        }
        if (value.md5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.md5);
        }
        // These int fields cannot be null, so they are widened to long for bindLong with no null
        // check.
        stmt.bindLong(11, value.progress);
        stmt.bindLong(12, value.dlState);
        stmt.bindLong(13, value.fileSize);
        stmt.bindLong(14, value.courseId);
      }
    };
    this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // A Video whose uid matches no row deletes nothing and raises no error.
        return "DELETE FROM `t_video` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Only uid is bound because the WHERE clause is the only parameter in this statement.
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // uid appears in both SET and WHERE with the same value, so this statement never changes a
        // row's key; a Video with no matching uid updates nothing.
        return "UPDATE OR ABORT `t_video` SET `uid` = ?,`video_id` = ?,`video_name` = ?,`duration` = ?,`url` = ?,`is_free` = ?,`status` = ?,`group_name` = ?,`save_path` = ?,`md5` = ?,`progress` = ?,`dl_state` = ?,`filesize` = ?,`course_id` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // SET takes indexes 1 to 14 in column order, and index 15 fills the WHERE uid.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.videoId);
        if (value.videoName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoName);
        }
        if (value.duration == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.duration);
        }
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
        if (value.isFree == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.isFree);
        }
        if (value.status == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.status);
        }
        if (value.groupName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.groupName);
        }
        if (value.savePath == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.savePath);
        }
        if (value.md5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.md5);
        }
        stmt.bindLong(11, value.progress);
        stmt.bindLong(12, value.dlState);
        stmt.bindLong(13, value.fileSize);
        stmt.bindLong(14, value.courseId);
        // Binding uid again here is what selects the row; SET alone would have no row to target.
        stmt.bindLong(15, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAllNotComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose dl_state differs from 1. Rows with a NULL dl_state stay, since
        // NULL != 1 is not true in SQL.
        final String _query = "delete from t_video where dl_state != 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByVideoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with that video_id, so several rows sharing one video_id all go
        // together.
        final String _query = "delete from t_video where video_id = ?;";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(Video... video) {
    // Room check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All rows are inserted in one transaction: if any insert aborts, the exception skips
    // setTransactionSuccessful and endTransaction rolls back the earlier inserts too. An empty
    // argument list opens and commits an empty transaction.
    __db.beginTransaction();
    try {
      // Generated row ids are not returned, and the passed Video objects are not changed, so a
      // Video inserted with uid 0 still holds 0 in memory afterwards.
      __insertionAdapterOfVideo.insert(video);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally always closes the transaction; it commits only if
      // setTransactionSuccessful ran.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(Video... video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per Video and returns the affected row count, which
      // this method discards, so callers cannot tell which entries matched.
      __deletionAdapterOfVideo.handleMultiple(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(Video... video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by uid, unmatched entries change nothing, and an exception from OR ABORT
      // rolls back every update in the batch.
      __updateAdapterOfVideo.handleMultiple(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNotComplete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction; releasing it in finally returns it
    // even when execution throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotComplete.acquire();
    // Wrapping the single DELETE in a transaction means a failure leaves every row in place.
    __db.beginTransaction();
    try {
      // The count of deleted rows from executeUpdateDelete is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotComplete.release(_stmt);
    }
  }

  @Override
  public void deleteByVideoId(int videoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVideoId.acquire();
    int _argIndex = 1;
    // The id is bound on every call because acquire can hand back the same compiled statement each
    // time.
    _stmt.bindLong(_argIndex, videoId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByVideoId.release(_stmt);
    }
  }

  @Override
  public List<Video> queryById(int videoId) {
    // Matches on video_id rather than uid, so the result may hold several rows, or none, in which
    // case an empty list is returned.
    final String _sql = "select * from t_video where video_id = ?;";
    // Pooled query sized for one argument; it must be released in the finally block below so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction; false asks DBUtil not to copy the cursor, and no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws here
      // rather than reading the wrong slot.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "save_path");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDlState = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_state");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      // Presized to the row count; an empty cursor yields an empty list, never null.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        // getString returns null for a NULL text column, so the nullable String fields round-trip
        // the NULLs the adapters wrote.
        _item.videoName = _cursor.getString(_cursorIndexOfVideoName);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.isFree = _cursor.getString(_cursorIndexOfIsFree);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.savePath = _cursor.getString(_cursorIndexOfSavePath);
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item.dlState = _cursor.getInt(_cursorIndexOfDlState);
        _item.fileSize = _cursor.getInt(_cursorIndexOfFileSize);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Video> queryByUrl(String url) {
    final String _sql = "select * from t_video where url = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url is bound as NULL, and url = NULL is never true in SQL, so queryByUrl(null)
    // returns an empty list rather than rows with no url.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "save_path");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDlState = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_state");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.videoName = _cursor.getString(_cursorIndexOfVideoName);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.isFree = _cursor.getString(_cursorIndexOfIsFree);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.savePath = _cursor.getString(_cursorIndexOfSavePath);
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item.dlState = _cursor.getInt(_cursorIndexOfDlState);
        _item.fileSize = _cursor.getInt(_cursorIndexOfFileSize);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryCount(List<Integer> videos) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only rows with dl_state 1 are counted, and the alias count names the single result column.
    _stringBuilder.append("select count(*) count from t_video where dl_state = 1 and video_id in (");
    final int _inputSize = videos.size();
    // One placeholder per list element: for videos [5, 7, 9] the SQL ends in "video_id in
    // (?,?,?);" and three arguments are bound at indexes 1 to 3. A null list throws at size()
    // before any SQL is built.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(");");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count is just its size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : videos) {
      // A null element binds NULL, which matches no video_id and so adds nothing. Duplicate ids in
      // the list do not count a row twice, since IN only tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row, so the fallback of 0 only guards an empty cursor; the value is
      // read by position 0, not by the alias.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Video> queryDownloadVideo() {
    // Returns rows whose dl_state is 0, 2, 3 or 4; rows with 1, any other value or NULL are left
    // out. With no ORDER BY, row order is not fixed.
    final String _sql = "select * from t_video where dl_state = 2 or dl_state = 3 or dl_state = 0 or dl_state = 4;";
    // No arguments, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "save_path");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDlState = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_state");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.videoName = _cursor.getString(_cursorIndexOfVideoName);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.isFree = _cursor.getString(_cursorIndexOfIsFree);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.savePath = _cursor.getString(_cursorIndexOfSavePath);
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item.dlState = _cursor.getInt(_cursorIndexOfDlState);
        _item.fileSize = _cursor.getInt(_cursorIndexOfFileSize);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Video> queryDownloadedVideos(int courseId) {
    // Both conditions must hold: dl_state equal to 1 and course_id equal to the argument.
    final String _sql = "select * from t_video where dl_state=1 and course_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "save_path");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDlState = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_state");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.videoName = _cursor.getString(_cursorIndexOfVideoName);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.isFree = _cursor.getString(_cursorIndexOfIsFree);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.savePath = _cursor.getString(_cursorIndexOfSavePath);
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item.dlState = _cursor.getInt(_cursorIndexOfDlState);
        _item.fileSize = _cursor.getInt(_cursorIndexOfFileSize);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Video> queryByState(int dlState, List<Integer> videos) {
    // The query text is assembled at run time because the number of IN placeholders depends on the
    // list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from t_video where dl_state = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and video_id in (");
    final int _inputSize = videos.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(");");
    final String _sql = _stringBuilder.toString();
    // One fixed argument for dl_state plus one per list element: dlState 2 with videos [5, 7]
    // gives "select * from t_video where dl_state = ? and video_id in (?,?);" with 2 at index 1, 5
    // at index 2 and 7 at index 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dlState);
    // List binding starts at 2 because index 1 already holds dlState; starting at 1 would
    // overwrite it and leave the last placeholder unbound.
    _argIndex = 2;
    for (Integer _item : videos) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "save_path");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDlState = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_state");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable over the id list above.
        final Video _item_1;
        _item_1 = new Video();
        _item_1.uid = _cursor.getInt(_cursorIndexOfUid);
        _item_1.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item_1.videoName = _cursor.getString(_cursorIndexOfVideoName);
        _item_1.duration = _cursor.getString(_cursorIndexOfDuration);
        _item_1.url = _cursor.getString(_cursorIndexOfUrl);
        _item_1.isFree = _cursor.getString(_cursorIndexOfIsFree);
        _item_1.status = _cursor.getString(_cursorIndexOfStatus);
        _item_1.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item_1.savePath = _cursor.getString(_cursorIndexOfSavePath);
        _item_1.md5 = _cursor.getString(_cursorIndexOfMd5);
        _item_1.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item_1.dlState = _cursor.getInt(_cursorIndexOfDlState);
        _item_1.fileSize = _cursor.getInt(_cursorIndexOfFileSize);
        _item_1.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.add(_item_1);
      }
      // A null id in the list or no matching row simply leaves the list shorter; with no match at
      // all it is empty, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
