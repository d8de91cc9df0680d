/*
 * Stores, removes and looks up rows of the exam table through the database handle given to the
 * constructor. The constructor builds one insertion adapter and one reusable delete statement,
 * which insertAll and delete borrow. query prepares a fresh statement on each call. Each write
 * runs in its own transaction that is committed only after the statement succeeds, and every
 * method first checks that it is not called from inside a suspending transaction.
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

import com.obtador.lib_common.room.entity.Exam;

public final class ExamDao_Impl implements ExamDao {
  /**
   * Database handle used by all three operations; it supplies their transactions and statements.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Exam> __insertionAdapterOfExam;

  /**
   * One compiled delete statement reused across calls; delete must release it after use so the
   * next caller can acquire it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ExamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExam = new EntityInsertionAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a uid of 0 as NULL, so a new Exam left at uid 0 gets its key from the table
        // when uid is an integer primary key; a constraint conflict aborts the statement.
        return "INSERT OR ABORT INTO `exam` (`uid`,`subject_id`,`exam_id`,`exam_name`,`exam_type`,`exam_score`,`exam_count`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        // Bind positions 1 to 8 follow the column list in createQuery, so adding or reordering a
        // column means changing both together.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.subjectId);
        stmt.bindLong(3, value.examId);
        if (value.examName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.examName);
        }
        stmt.bindLong(5, value.examType);
        stmt.bindLong(6, value.examScore);
        stmt.bindLong(7, value.examCount);
        stmt.bindLong(8, value.duration);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from exam where subject_id = ? and exam_id = ? and exam_type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final Exam... exam) {
    // If any exam in the batch fails, the exception skips setTransactionSuccessful and
    // endTransaction rolls back the whole batch; inserting three exams where the second conflicts
    // stores none.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExam.insert(exam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int subjectId, final int questionId, final int examType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The questionId argument is bound to the exam_id placeholder, the second one in the WHERE
    // clause.
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, examType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, and in finally, so a failed
      // delete still hands it back for reuse.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Exam query(final int subjectId, final int questionId, final int examType) {
    final String _sql = "select * from exam where subject_id = ? and exam_id = ? and exam_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, examType);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result, so a renamed column fails
      // here instead of reading the wrong data.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_id");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_name");
      final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_type");
      final int _cursorIndexOfExamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_score");
      final int _cursorIndexOfExamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_count");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final Exam _result;
      // Only the first matching row is read, and further matches are ignored; no match yields
      // null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new Exam();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.subjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        _result.examId = _cursor.getInt(_cursorIndexOfExamId);
        _result.examName = _cursor.getString(_cursorIndexOfExamName);
        _result.examType = _cursor.getInt(_cursorIndexOfExamType);
        _result.examScore = _cursor.getInt(_cursorIndexOfExamScore);
        _result.examCount = _cursor.getInt(_cursorIndexOfExamCount);
        _result.duration = _cursor.getInt(_cursorIndexOfDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
