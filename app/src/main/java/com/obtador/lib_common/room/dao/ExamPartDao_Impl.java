/*
 * Implements the exam_part access declared in ExamPartDao on top of the database handle given to
 * the constructor. The constructor prepares a batch insertion adapter and a shared delete-by-exam
 * statement, which insertAll and deleteByExamId borrow inside their own transactions.
 * queryByExamId builds a fresh statement and turns each matching row into an ExamPart. Parts are
 * tied to an exam only through the exam_id column.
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

import com.obtador.lib_common.room.entity.ExamPart;

import java.util.ArrayList;
import java.util.List;

public final class ExamPartDao_Impl implements ExamPartDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExamPart> __insertionAdapterOfExamPart;

  /**
   * Compiled once and shared across calls; deleteByExamId acquires it and must release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByExamId;

  public ExamPartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExamPart = new EntityInsertionAdapter<ExamPart>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so a fresh ExamPart gets its key from the table when
        // uid is an integer primary key; any constraint conflict aborts the statement.
        return "INSERT OR ABORT INTO `exam_part` (`uid`,`part_id`,`exam_id`,`title`,`description`,`count`,`score`,`condition`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamPart value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.partId);
        stmt.bindLong(3, value.examId);
        // Title, description and condition are the nullable text fields and bind NULL when unset;
        // the int fields are always bound, so a count or score never assigned is stored as 0.
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        stmt.bindLong(6, value.count);
        stmt.bindLong(7, value.score);
        if (value.condition == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.condition);
        }
      }
    };
    this.__preparedStmtOfDeleteByExamId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from exam_part where exam_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ExamPart... exams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any part skips setTransactionSuccessful, so endTransaction rolls back every
      // part in this call, not just the failing one.
      __insertionAdapterOfExamPart.insert(exams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByExamId(final int examId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByExamId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, examId);
    __db.beginTransaction();
    try {
      // Removes every part with this exam_id; an id with no parts changes nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction closes and in finally, so even a failed delete hands the
      // statement back for the next call.
      __preparedStmtOfDeleteByExamId.release(_stmt);
    }
  }

  @Override
  public List<ExamPart> queryByExamId(final int examId) {
    final String _sql = "select * from exam_part where exam_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      // The list is sized to the row count so it does not grow; a query with no rows returns an
      // empty list, never null.
      final List<ExamPart> _result = new ArrayList<ExamPart>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExamPart _item;
        _item = new ExamPart();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.partId = _cursor.getInt(_cursorIndexOfPartId);
        _item.examId = _cursor.getInt(_cursorIndexOfExamId);
        // getString returns null for a NULL text column, so title, description and condition may
        // come back null.
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        _item.score = _cursor.getInt(_cursorIndexOfScore);
        _item.condition = _cursor.getString(_cursorIndexOfCondition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
