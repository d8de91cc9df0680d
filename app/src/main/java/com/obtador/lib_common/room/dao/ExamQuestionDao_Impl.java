/*
 * Stores and loads ExamQuestion rows in the exam_question table through a RoomDatabase. The
 * constructor builds an insertion adapter and a shared delete statement once, and the write
 * methods reuse them inside a transaction. Both read methods bind one integer, open a cursor, look
 * up each column index by name, and fill a new ExamQuestion per row before closing the cursor and
 * releasing the query. Every method first calls assertNotSuspendingTransaction, so a call made
 * inside a suspending transaction fails before any SQL runs.
 */
package com.obtador.lib_common.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtador.lib_common.room.entity.ExamQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for exam_question. Writes are transactional and each statement is released in a finally
 * block.
 */
public final class ExamQuestionDao_Impl implements ExamQuestionDao {
  /**
   * The database that runs every statement below and owns the transactions opened by insertAll and
   * deleteByPartId.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insertAll call. It pairs the insert SQL with the bind method
   * that fills its 17 placeholders.
   */
  private final EntityInsertionAdapter<ExamQuestion> __insertionAdapterOfExamQuestion;

  /**
   * Compiled once and reused. The acquire and release calls in deleteByPartId hand it out and take
   * it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPartId;

  /**
   * Creating the helpers runs no SQL. Statements are only prepared and executed when a method is
   * called.
   */
  public ExamQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExamQuestion = new EntityInsertionAdapter<ExamQuestion>(__db) {
      @Override
      public String createQuery() {
        // 17 columns in order. nullif maps a uid of 0 to NULL so the database assigns the key, and
        // OR ABORT throws on a conflict.
        return "INSERT OR ABORT INTO `exam_question` (`uid`,`part_id`,`question_id`,`count`,`description`,`answer`,`options`,`solution`,`videos`,`type`,`update_time`,`ad_web_url`,`ad_pc_url`,`ad_description`,`ad_product`,`ad_course`,`assemble_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Position n binds the nth column listed in createQuery. For example, description binds at 5
      // because it is the fifth column, after uid, part_id, question_id and count.
      @Override
      public void bind(SupportSQLiteStatement stmt, ExamQuestion value) {
        // uid, partId, questionId, count and type are always bound. The twelve text fields become
        // NULL when missing.
        stmt.bindLong(1, value.uid);
        // part_id is the key that deleteByPartId and queryByPartId filter on and that
        // queryByExamId matches against exam_part.
        stmt.bindLong(2, value.partId);
        stmt.bindLong(3, value.questionId);
        stmt.bindLong(4, value.count);
        // Each text field takes the same two-way branch, so bindString is never handed a null.
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.answer == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.answer);
        }
        if (value.options == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.options);
        }
        if (value.solution == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.solution);
        }
        if (value.videos == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.videos);
        }
        // type sits at position 10, between the text fields, so reordering either list breaks the
        // binding.
        stmt.bindLong(10, value.type);
        if (value.updateTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.updateTime);
        }
        if (value.adWebUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.adWebUrl);
        }
        if (value.adPcUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.adPcUrl);
        }
        if (value.adDescription == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.adDescription);
        }
        if (value.adProduct == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.adProduct);
        }
        if (value.adCourse == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.adCourse);
        }
        if (value.assembleId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.assembleId);
        }
      }
    };
    // Holds the single-argument delete. It is acquired and bound per call in deleteByPartId.
    this.__preparedStmtOfDeleteByPartId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from exam_question where part_id = ?";
        return _query;
      }
    };
  }

  /**
   * The varargs array is inserted inside one transaction. An empty array runs no insert but still
   * opens and commits a transaction.
   */
  @Override
  public void insertAll(final ExamQuestion... exams) {
    // The check runs before beginTransaction, so a call from the wrong context writes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is all or nothing. An exception skips setTransactionSuccessful and the rows roll
      // back.
      __insertionAdapterOfExamQuestion.insert(exams);
      // Success is marked only after every row is in, so a conflict on any row rolls back the rows
      // inserted before it.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits when setTransactionSuccessful was reached and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Removes every question of the part in one statement.
   */
  @Override
  public void deleteByPartId(final int partId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the finally block even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPartId.acquire();
    // Index 1 is the only placeholder in the delete.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, partId);
    // The statement is bound before the transaction opens, so only the execution runs inside it.
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded. A part with no questions deletes 0 rows, which is
      // not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it returns for reuse only once the
      // delete is committed or rolled back.
      __preparedStmtOfDeleteByPartId.release(_stmt);
    }
  }

  @Override
  public List<ExamQuestion> queryByExamId(final int examId) {
    // This is the same join as declared on the interface. Only the columns of exam_question come
    // back, so each name below is that table's own column.
    final String _sql = "select e.* from exam_question e left join exam_part p on p.part_id = e.part_id where p.exam_id = ?;";
    // The query is taken from a pool with room for one argument, and released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examId);
    __db.assertNotSuspendingTransaction();
    // The false flag returns the cursor as queried, without copying it, and no cancellation signal
    // is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, not position, so the column order of e.* does not
      // matter. A missing column throws before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final int _cursorIndexOfSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfAdWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_web_url");
      final int _cursorIndexOfAdPcUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_pc_url");
      final int _cursorIndexOfAdDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_description");
      final int _cursorIndexOfAdProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_product");
      final int _cursorIndexOfAdCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_course");
      final int _cursorIndexOfAssembleId = CursorUtil.getColumnIndexOrThrow(_cursor, "assemble_id");
      // These four are read again from the same columns of exam_question.
      final int _cursorIndexOfUid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPartId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
      final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // The list is empty when no part of the exam has questions.
      final List<ExamQuestion> _result = new ArrayList<ExamQuestion>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        final ExamQuestion _item;
        _item = new ExamQuestion();
        // A NULL integer reads as 0 and NULL text as null.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.partId = _cursor.getInt(_cursorIndexOfPartId);
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.answer = _cursor.getString(_cursorIndexOfAnswer);
        _item.options = _cursor.getString(_cursorIndexOfOptions);
        _item.solution = _cursor.getString(_cursorIndexOfSolution);
        _item.videos = _cursor.getString(_cursorIndexOfVideos);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.updateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.adWebUrl = _cursor.getString(_cursorIndexOfAdWebUrl);
        _item.adPcUrl = _cursor.getString(_cursorIndexOfAdPcUrl);
        _item.adDescription = _cursor.getString(_cursorIndexOfAdDescription);
        _item.adProduct = _cursor.getString(_cursorIndexOfAdProduct);
        _item.adCourse = _cursor.getString(_cursorIndexOfAdCourse);
        _item.assembleId = _cursor.getString(_cursorIndexOfAssembleId);
        // These four assignments read the same columns as the first pass, so each item ends with
        // the values it already held.
        _item.uid = _cursor.getInt(_cursorIndexOfUid_1);
        _item.partId = _cursor.getInt(_cursorIndexOfPartId_1);
        _item.description = _cursor.getString(_cursorIndexOfDescription_1);
        _item.count = _cursor.getInt(_cursorIndexOfCount_1);
        _result.add(_item);
      }
      // Each element is a new object, filled in row order as SQLite returned it. The query has no
      // order by, so that order is not guaranteed.
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same cursor-to-object mapping as queryByExamId, filtered on part_id alone without the join.
   */
  @Override
  public List<ExamQuestion> queryByPartId(final int partId) {
    // Unlike the join above, this reads exam_question alone, so each column name occurs once.
    final String _sql = "select * from exam_question where part_id = ?;";
    // One argument slot for the part_id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, partId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name, and a missing column throws before the list is built.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final int _cursorIndexOfSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfAdWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_web_url");
      final int _cursorIndexOfAdPcUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_pc_url");
      final int _cursorIndexOfAdDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_description");
      final int _cursorIndexOfAdProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_product");
      final int _cursorIndexOfAdCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_course");
      final int _cursorIndexOfAssembleId = CursorUtil.getColumnIndexOrThrow(_cursor, "assemble_id");
      // The list is empty, not null, when the part has no questions.
      final List<ExamQuestion> _result = new ArrayList<ExamQuestion>(_cursor.getCount());
      // One ExamQuestion is built for each row the cursor yields.
      while (_cursor.moveToNext()) {
        final ExamQuestion _item;
        _item = new ExamQuestion();
        // NULL integers read as 0.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.partId = _cursor.getInt(_cursorIndexOfPartId);
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        // Text columns use getString, which gives null for a NULL value rather than an empty
        // string.
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.answer = _cursor.getString(_cursorIndexOfAnswer);
        _item.options = _cursor.getString(_cursorIndexOfOptions);
        _item.solution = _cursor.getString(_cursorIndexOfSolution);
        _item.videos = _cursor.getString(_cursorIndexOfVideos);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.updateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.adWebUrl = _cursor.getString(_cursorIndexOfAdWebUrl);
        _item.adPcUrl = _cursor.getString(_cursorIndexOfAdPcUrl);
        _item.adDescription = _cursor.getString(_cursorIndexOfAdDescription);
        _item.adProduct = _cursor.getString(_cursorIndexOfAdProduct);
        _item.adCourse = _cursor.getString(_cursorIndexOfAdCourse);
        _item.assembleId = _cursor.getString(_cursorIndexOfAssembleId);
        _result.add(_item);
      }
      // The caller gets a new list that no other method shares.
      return _result;
    } finally {
      // Both resources are freed even when a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
