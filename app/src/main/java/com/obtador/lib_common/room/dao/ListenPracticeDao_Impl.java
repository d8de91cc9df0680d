/*
 * Writes and reads ListenPractice rows in t_listen. insert runs the adapter's INSERT OR ABORT
 * inside its own transaction, and queryById binds the id into a pooled query and turns at most one
 * cursor row into an object. The only state is the database handle and the adapter, both fixed at
 * construction.
 */
package com.obtador.lib_common.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtador.lib_common.room.entity.ListenPractice;

public final class ListenPracticeDao_Impl implements ListenPracticeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ListenPractice> __insertionAdapterOfListenPractice;

  public ListenPracticeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListenPractice = new EntityInsertionAdapter<ListenPractice>(__db) {
      @Override
      public String createQuery() {
        // Unlike the exam_question_star insert, id is bound as given with no nullif, so an id of 0
        // is stored as 0.
        return "INSERT OR ABORT INTO `t_listen` (`id`,`percent`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListenPractice value) {
        stmt.bindLong(1, value.id);
        // percent may be null; bindString cannot take null, so a null percent is bound as SQL NULL
        // instead.
        if (value.percent == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.percent);
        }
      }
    };
  }

  @Override
  public void insert(final ListenPractice listen) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict throws out of this call before setTransactionSuccessful, so endTransaction
      // rolls the insert back.
      __insertionAdapterOfListenPractice.insert(listen);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ListenPractice queryById(final int id) {
    final String _sql = "select * from t_listen where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final ListenPractice _result;
      // Only the first row is read; when no row matches, null is returned, so callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        _result = new ListenPractice();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        // A NULL percent column reads back as a null String, mirroring the null bind on insert.
        _result.percent = _cursor.getString(_cursorIndexOfPercent);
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
