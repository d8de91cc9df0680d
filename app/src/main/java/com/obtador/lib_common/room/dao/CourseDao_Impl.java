/*
 * Implements CourseDao against the t_course table through a RoomDatabase. The constructor builds
 * one reusable adapter per write kind (insert-or-replace, delete by uid, update by uid) and a
 * shared statement for deleting by course_id. Each write method wraps its statement in a
 * transaction that commits only if no exception escapes. The two queries bind arguments into a
 * pooled RoomSQLiteQuery, map each cursor row into a new Course by column name, and close the
 * cursor and return the query to the pool in finally blocks.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtador.lib_common.room.entity.Course;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDao_Impl implements CourseDao {
  // Every statement and transaction in this class runs on this database.
  private final RoomDatabase __db;

  // The insert, delete and update adapters each pair an SQL template with a bind method that fills
  // its placeholders from one Course.
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  private final EntityDeletionOrUpdateAdapter<Course> __deletionAdapterOfCourse;

  private final EntityDeletionOrUpdateAdapter<Course> __updateAdapterOfCourse;

  // Reused across deleteById calls; each acquire must be matched by a release so the statement can
  // be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // All statements are built once here and reused for as long as this DAO lives.
  public CourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL instead of a uid of 0, so an entity whose uid is still 0 lets
        // SQLite choose the key. OR REPLACE means a row that conflicts on a unique key is removed
        // and the new row written in its place.
        return "INSERT OR REPLACE INTO `t_course` (`uid`,`course_id`,`openid`,`course_name`,`subject_name`,`cover_url`,`is_purchased`,`initial_price`,`price`,`code_price`,`discount`,`is_free`,`videos`,`course_state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // Placeholder positions follow the column list in the SQL. Nullable fields get bindNull
        // when null, while uid and courseState are bound without a null check.
        stmt.bindLong(1, value.uid);
        if (value.courseId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.courseId);
        }
        if (value.openid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.openid);
        }
        if (value.courseName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.courseName);
        }
        if (value.subjectName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.subjectName);
        }
        if (value.coverUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.coverUrl);
        }
        if (value.isPurchased == null) {
          stmt.bindNull(7);
        } else {
          // Purchase flags, prices, discount and isFree are bound as strings, so no numeric
          // conversion happens on the way in.
          stmt.bindString(7, value.isPurchased);
        }
        if (value.initialPrice == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.initialPrice);
        }
        if (value.price == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.price);
        }
        if (value.codePrice == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.codePrice);
        }
        if (value.discount == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.discount);
        }
        if (value.isFree == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.isFree);
        }
        if (value.videos == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.videos);
        }
        stmt.bindLong(14, value.courseState);
      }
    };
    this.__deletionAdapterOfCourse = new EntityDeletionOrUpdateAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // Only uid is bound, so deletion hits whichever row holds that uid, whatever the Course's
        // other fields say.
        return "DELETE FROM `t_course` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfCourse = new EntityDeletionOrUpdateAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. Inside updateAll the exception skips
        // setTransactionSuccessful, so endTransaction rolls back every row already updated in that
        // call.
        return "UPDATE OR ABORT `t_course` SET `uid` = ?,`course_id` = ?,`openid` = ?,`course_name` = ?,`subject_name` = ?,`cover_url` = ?,`is_purchased` = ?,`initial_price` = ?,`price` = ?,`code_price` = ?,`discount` = ?,`is_free` = ?,`videos` = ?,`course_state` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        stmt.bindLong(1, value.uid);
        if (value.courseId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.courseId);
        }
        if (value.openid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.openid);
        }
        if (value.courseName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.courseName);
        }
        if (value.subjectName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.subjectName);
        }
        if (value.coverUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.coverUrl);
        }
        if (value.isPurchased == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.isPurchased);
        }
        if (value.initialPrice == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.initialPrice);
        }
        if (value.price == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.price);
        }
        if (value.codePrice == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.codePrice);
        }
        if (value.discount == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.discount);
        }
        if (value.isFree == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.isFree);
        }
        if (value.videos == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.videos);
        }
        stmt.bindLong(14, value.courseState);
        // The 15th placeholder is the WHERE uid. Position 1 writes the same value, so an update
        // never changes a row's key.
        stmt.bindLong(15, value.uid);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on course_id rather than uid, so one call may remove several rows that share a
        // course id, or none.
        final String _query = "delete from t_course where course_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(Course... courses) {
    // Checked before opening a transaction, so a blocking call is rejected when this thread is
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in within one transaction, so an exception on any of them leaves none
      // written. An empty array commits an empty transaction.
      __insertionAdapterOfCourse.insert(courses);
      // This is reached only if insert returns normally; without it, the endTransaction in finally
      // rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(Course... courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per Course. A Course whose uid matches no row changes
      // nothing, and the count of deleted rows is not returned.
      __deletionAdapterOfCourse.handleMultiple(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(Course... courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates match rows by uid, so a Course whose uid is not stored updates nothing and raises
      // no error.
      __updateAdapterOfCourse.handleMultiple(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, keeping
    // it reserved for the whole call. The release sits in finally, so a failing delete still
    // returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int widens to long for binding; for example, id 12 deletes every row whose course_id is
    // 12.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<Course> queryAll() {
    // Selects every column with *, so the column positions below are looked up by name rather than
    // assumed.
    final String _sql = "select * from t_course;";
    // The second argument is the number of bind arguments, 0 here because the SQL has no
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The null argument means the query runs without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails before any row is read if the result lacks a column the entity
      // expects.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchased");
      final int _cursorIndexOfInitialPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_price");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCodePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "code_price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
      final int _cursorIndexOfCourseState = CursorUtil.getColumnIndexOrThrow(_cursor, "course_state");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Course _item;
        _item = new Course();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        // courseId is checked for NULL first, so a missing id stays null on the entity instead of
        // going through getInt.
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _item.courseId = null;
        } else {
          _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        }
        _item.openid = _cursor.getString(_cursorIndexOfOpenid);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.subjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.isPurchased = _cursor.getString(_cursorIndexOfIsPurchased);
        _item.initialPrice = _cursor.getString(_cursorIndexOfInitialPrice);
        _item.price = _cursor.getString(_cursorIndexOfPrice);
        _item.codePrice = _cursor.getString(_cursorIndexOfCodePrice);
        _item.discount = _cursor.getString(_cursorIndexOfDiscount);
        _item.isFree = _cursor.getString(_cursorIndexOfIsFree);
        _item.videos = _cursor.getString(_cursorIndexOfVideos);
        _item.courseState = _cursor.getInt(_cursorIndexOfCourseState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws; releasing
      // lets a later acquire reuse the query object.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Course> queryById(int courseId) {
    // Returns a list because nothing here limits the match to one row; for example, courseId 12
    // yields every row with course_id 12, or an empty list.
    final String _sql = "select * from t_course where course_id = ?;";
    // One bind argument is declared to match the single placeholder filled below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchased");
      final int _cursorIndexOfInitialPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_price");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCodePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "code_price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
      final int _cursorIndexOfCourseState = CursorUtil.getColumnIndexOrThrow(_cursor, "course_state");
      // The row mapping is the same as in queryAll, so a change to Course's columns must be made
      // in both methods.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Course _item;
        _item = new Course();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _item.courseId = null;
        } else {
          _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        }
        _item.openid = _cursor.getString(_cursorIndexOfOpenid);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.subjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.isPurchased = _cursor.getString(_cursorIndexOfIsPurchased);
        _item.initialPrice = _cursor.getString(_cursorIndexOfInitialPrice);
        _item.price = _cursor.getString(_cursorIndexOfPrice);
        _item.codePrice = _cursor.getString(_cursorIndexOfCodePrice);
        _item.discount = _cursor.getString(_cursorIndexOfDiscount);
        _item.isFree = _cursor.getString(_cursorIndexOfIsFree);
        _item.videos = _cursor.getString(_cursorIndexOfVideos);
        _item.courseState = _cursor.getInt(_cursorIndexOfCourseState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as queryAll: the cursor is closed and the query returned to the pool whether
      // mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
