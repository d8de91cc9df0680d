/*
 * Stores and reads per-question rows in the exam_question_star table, where the two flag columns
 * star and wrong are matched only against the value 1. The constructor builds one insertion
 * adapter and five reusable delete statements on the shared database. Each write borrows its
 * statement, binds arguments, runs inside its own transaction and hands the statement back. Each
 * read borrows a pooled query, maps every cursor row into a new ExamQuestionStar and closes cursor
 * and query in a finally block. Apart from the database handle and these prepared statements, no
 * state is kept between calls.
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

import com.obtador.lib_common.room.entity.ExamQuestionStar;

import java.util.ArrayList;
import java.util.List;

public final class ExamQuestionStarDao_Impl implements ExamQuestionStarDao {
  /**
   * Database handle used by every method; each write begins and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the nine-column INSERT used by insertAll.
   */
  private final EntityInsertionAdapter<ExamQuestionStar> __insertionAdapterOfExamQuestionStar;

  /**
   * Each SharedSQLiteStatement holds one compiled delete reused across calls; if a caller acquired
   * without releasing, the cached statement would stay locked and later calls would compile a
   * fresh one each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStarAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWrongAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWrong;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStar;

  public ExamQuestionStarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExamQuestionStar = new EntityInsertionAdapter<ExamQuestionStar>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a uid of 0 as NULL, so the table's key rule decides the value, while
        // uid 7 is written as 7; OR ABORT makes a constraint conflict throw instead of skipping or
        // replacing the row.
        return "INSERT OR ABORT INTO `exam_question_star` (`uid`,`subject_id`,`exam_id`,`exam_type`,`question_id`,`column_id`,`star`,`wrong`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamQuestionStar value) {
        // Bind indices follow the column list order (1 uid … 9 time), so reordering the columns in
        // the INSERT requires reordering these calls too.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.subjectId);
        stmt.bindLong(3, value.examId);
        stmt.bindLong(4, value.examType);
        stmt.bindLong(5, value.questionId);
        stmt.bindLong(6, value.columnId);
        stmt.bindLong(7, value.star);
        stmt.bindLong(8, value.wrong);
        stmt.bindLong(9, value.time);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so rows of every subject and both flags are removed.
        final String _query = "delete from exam_question_star;";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStarAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are removed whole, so a row with star = 1 and wrong = 1 also disappears from
        // queryWrongAll after this runs.
        final String _query = "delete from exam_question_star where subject_id = ? and star = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWrongAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from exam_question_star where subject_id = ? and wrong = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWrong = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no exam_type condition, so deleteWrong(2, 10, 55) removes wrong rows of every exam
        // type for exam 10 and question 55, whereas queryWrongByExamId does filter on exam_type.
        final String _query = "delete from exam_question_star where subject_id = ? and wrong = 1 and exam_id = ? and question_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from exam_question_star where subject_id = ? and star = 1 and exam_id = ? and question_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ExamQuestionStar... questions) {
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction: if the third of five rows breaks a constraint, ABORT
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back the first two as
    // well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExamQuestionStar.insert(questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteStarAll(final int subjectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStarAll.acquire();
    int _argIndex = 1;
    // Placeholders count from 1; this fills the single subject_id slot and is done before the
    // transaction opens.
    _stmt.bindLong(_argIndex, subjectId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStarAll.release(_stmt);
    }
  }

  @Override
  public void deleteWrongAll(final int subjectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWrongAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWrongAll.release(_stmt);
    }
  }

  @Override
  public void deleteWrong(final int subjectId, final int exam_id, final int question_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWrong.acquire();
    // Arguments bind in the order the placeholders appear, subject_id, exam_id, question_id;
    // swapping two ints would compile fine but match other rows.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, exam_id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, question_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWrong.release(_stmt);
    }
  }

  @Override
  public void deleteStar(final int subjectId, final int exam_id, final int question_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStar.acquire();
    // Same binding order as deleteWrong, but the statement matches star = 1 instead of wrong = 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, exam_id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, question_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStar.release(_stmt);
    }
  }

  @Override
  public List<ExamQuestionStar> queryStarAll(final int subjectId) {
    final String _sql = "select * from exam_question_star where subject_id = ? and star = 1";
    // Borrows a pooled query sized for one argument; it goes back to the pool at the release in
    // the finally block and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    __db.assertNotSuspendingTransaction();
    // false asks for no copied cursor and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result, so a schema without one of
      // the nine columns fails here instead of reading wrong positions.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_id");
      final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_type");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "column_id");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Capacity is preset to the row count; when nothing matches, the loop never runs and an
      // empty list, not null, is returned.
      final List<ExamQuestionStar> _result = new ArrayList<ExamQuestionStar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExamQuestionStar _item;
        _item = new ExamQuestionStar();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.subjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        _item.examId = _cursor.getInt(_cursorIndexOfExamId);
        _item.examType = _cursor.getInt(_cursorIndexOfExamType);
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.columnId = _cursor.getInt(_cursorIndexOfColumnId);
        _item.star = _cursor.getInt(_cursorIndexOfStar);
        _item.wrong = _cursor.getInt(_cursorIndexOfWrong);
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is closed and the pooled query returned
      // on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExamQuestionStar> queryWrongAll(final int subjectId) {
    // Same mapping as queryStarAll; only the flag in the filter changes to wrong = 1.
    final String _sql = "select * from exam_question_star where subject_id = ? and wrong = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_id");
      final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_type");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "column_id");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<ExamQuestionStar> _result = new ArrayList<ExamQuestionStar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExamQuestionStar _item;
        _item = new ExamQuestionStar();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.subjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        _item.examId = _cursor.getInt(_cursorIndexOfExamId);
        _item.examType = _cursor.getInt(_cursorIndexOfExamType);
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.columnId = _cursor.getInt(_cursorIndexOfColumnId);
        _item.star = _cursor.getInt(_cursorIndexOfStar);
        _item.wrong = _cursor.getInt(_cursorIndexOfWrong);
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExamQuestionStar> queryWrongByExamId(final int subjectId, final int exam_id,
      final int examType) {
    // Narrows by exam_type as well, so queryWrongByExamId(2, 10, 1) returns only wrong rows of
    // subject 2, exam 10 and exam type 1.
    final String _sql = "select * from exam_question_star where subject_id = ? and wrong = 1 and exam_id = ? and exam_type = ?";
    // Three argument slots, filled in placeholder order: subject_id, exam_id, exam_type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, exam_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, examType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_id");
      final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_type");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "column_id");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<ExamQuestionStar> _result = new ArrayList<ExamQuestionStar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExamQuestionStar _item;
        _item = new ExamQuestionStar();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.subjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        _item.examId = _cursor.getInt(_cursorIndexOfExamId);
        _item.examType = _cursor.getInt(_cursorIndexOfExamType);
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.columnId = _cursor.getInt(_cursorIndexOfColumnId);
        _item.star = _cursor.getInt(_cursorIndexOfStar);
        _item.wrong = _cursor.getInt(_cursorIndexOfWrong);
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
