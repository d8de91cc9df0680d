/*
 * Implements AppDatabase for Room: it declares seven tables, creates them in a new file, checks an
 * existing file's tables against the expected columns, and hands out one lazily built DAO per
 * table kind. createOpenHelper wires a RoomOpenHelper delegate whose callbacks Room calls while
 * opening the file. createInvalidationTracker names the same seven tables, so observers hear of
 * writes to them, and clearAllTables empties them in one transaction. The CREATE statements, the
 * column maps in onValidateSchema, the identity hash and the tracker's table list must all
 * describe the same schema, or opening the database fails.
 */
package com.obtador.lib_common.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.obtador.lib_common.room.dao.CourseDao;
import com.obtador.lib_common.room.dao.CourseDao_Impl;
import com.obtador.lib_common.room.dao.VideoDao;
import com.obtador.lib_common.room.dao.VideoDao_Impl;
import com.obtador.lib_common.room.dao.ListenPracticeDao;
import com.obtador.lib_common.room.dao.ListenPracticeDao_Impl;
import com.obtador.lib_common.room.dao.ExamDao;
import com.obtador.lib_common.room.dao.ExamDao_Impl;
import com.obtador.lib_common.room.dao.ExamPartDao;
import com.obtador.lib_common.room.dao.ExamPartDao_Impl;
import com.obtador.lib_common.room.dao.ExamQuestionDao;
import com.obtador.lib_common.room.dao.ExamQuestionDao_Impl;
import com.obtador.lib_common.room.dao.ExamQuestionStarDao;
import com.obtador.lib_common.room.dao.ExamQuestionStarDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In the form room-compiler 2.6.1 generates for AppDatabase and its entities (schema, identity
 * hash and validation as it produced them). The checked-in *Dao_Impl classes predate
 * getRequiredConverters(), and none of them uses a type converter, so each DAO maps to an empty
 * list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its getter under the database's lock. It is
  // volatile, so another thread that reads it non-null sees a fully built instance.
  private volatile CourseDao _courseDao;

  private volatile VideoDao _videoDao;

  private volatile ListenPracticeDao _listenPracticeDao;

  private volatile ExamDao _examDao;

  private volatile ExamPartDao _examPartDao;

  private volatile ExamQuestionDao _examQuestionDao;

  private volatile ExamQuestionStarDao _examQuestionStarDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) gives schema version 1. A file stored at another version needs a migration, and
    // getAutoMigrations supplies none, so changing the version needs a Migration added to the
    // builder. The two strings after the delegate are the identity hash and a legacy hash, which
    // RoomOpenHelper compares with the stored one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The uid key is AUTOINCREMENT, so SQLite never hands out the key of a deleted row again.
        // course_id and every TEXT column may be NULL, while course_state may not. Backticks quote
        // each name, so no column can be read as an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_course` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `course_id` INTEGER, `openid` TEXT, `course_name` TEXT, `subject_name` TEXT, `cover_url` TEXT, `is_purchased` TEXT, `initial_price` TEXT, `price` TEXT, `code_price` TEXT, `discount` TEXT, `is_free` TEXT, `videos` TEXT, `course_state` INTEGER NOT NULL)");
        // video_id, progress, dl_state, filesize and course_id are NOT NULL. course_id is a plain
        // column with no foreign key, so deleting a t_course row does not remove its videos at the
        // database level.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_video` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_id` INTEGER NOT NULL, `video_name` TEXT, `duration` TEXT, `url` TEXT, `is_free` TEXT, `status` TEXT, `group_name` TEXT, `save_path` TEXT, `md5` TEXT, `progress` INTEGER NOT NULL, `dl_state` INTEGER NOT NULL, `filesize` INTEGER NOT NULL, `course_id` INTEGER NOT NULL)");
        // id is the primary key without AUTOINCREMENT, so callers supply it; an insert with an
        // existing id conflicts, and the DAO's conflict strategy decides what happens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_listen` (`id` INTEGER NOT NULL, `percent` TEXT, PRIMARY KEY(`id`))");
        // Every column except exam_name is NOT NULL, which matches the notNull flags checked for
        // exam below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exam` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subject_id` INTEGER NOT NULL, `exam_id` INTEGER NOT NULL, `exam_name` TEXT, `exam_type` INTEGER NOT NULL, `exam_score` INTEGER NOT NULL, `exam_count` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `exam_part` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `part_id` INTEGER NOT NULL, `exam_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `count` INTEGER NOT NULL, `score` INTEGER NOT NULL, `condition` TEXT)");
        // part_id is an integer with no foreign key to exam_part, so the link is kept only by the
        // code that writes rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exam_question` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `part_id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `description` TEXT, `answer` TEXT, `options` TEXT, `solution` TEXT, `videos` TEXT, `type` INTEGER NOT NULL, `update_time` TEXT, `ad_web_url` TEXT, `ad_pc_url` TEXT, `ad_description` TEXT, `ad_product` TEXT, `ad_course` TEXT, `assemble_id` TEXT)");
        // All nine columns of exam_question_star are INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exam_question_star` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subject_id` INTEGER NOT NULL, `exam_id` INTEGER NOT NULL, `exam_type` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `column_id` INTEGER NOT NULL, `star` INTEGER NOT NULL, `wrong` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        // room_master_table keeps a single row, id 42, that holds this schema's identity hash.
        // INSERT OR REPLACE overwrites that row rather than adding another, and RoomOpenHelper
        // reads it back on later opens to compare with the expected hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'beabde64a73dac22bab4f0a4673fc9e0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Called when Room falls back to destructive migration: every table is dropped, and Room
        // then calls createAllTables to build them again, empty.
        db.execSQL("DROP TABLE IF EXISTS `t_course`");
        db.execSQL("DROP TABLE IF EXISTS `t_video`");
        db.execSQL("DROP TABLE IF EXISTS `t_listen`");
        db.execSQL("DROP TABLE IF EXISTS `exam`");
        db.execSQL("DROP TABLE IF EXISTS `exam_part`");
        db.execSQL("DROP TABLE IF EXISTS `exam_question`");
        db.execSQL("DROP TABLE IF EXISTS `exam_question_star`");
        // mCallbacks holds the RoomDatabase.Callback objects passed to the builder, and it may be
        // null when none were added, as in RoomInit. Each callback hears of the drop only after
        // all tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file and only forwards to the builder's callbacks,
        // which may then seed rows.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker starts on this connection before any user
        // callback runs. A callback's own queries and writes therefore go through a ready database
        // and are tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Before a migration changes tables, the triggers that keep FTS tables in sync are
        // dropped; none of the seven tables here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checked after the tables are created or migrated. Tables are checked in a fixed order and
      // the first mismatch is returned, after which Room refuses to open the database and reports
      // the message given.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity of 14 equals the column count of t_course. Each Column gets a name, a type
        // affinity, notNull, its position in the primary key (1 for uid, 0 elsewhere) and a
        // default value (none here). For example, course_id is INTEGER with notNull false and
        // course_state is INTEGER with notNull true, exactly as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTCourse = new HashMap<String, TableInfo.Column>(14);
        _columnsTCourse.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("course_id", new TableInfo.Column("course_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("openid", new TableInfo.Column("openid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("subject_name", new TableInfo.Column("subject_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("is_purchased", new TableInfo.Column("is_purchased", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("initial_price", new TableInfo.Column("initial_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("code_price", new TableInfo.Column("code_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("is_free", new TableInfo.Column("is_free", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCourse.put("course_state", new TableInfo.Column("course_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // t_course declares no foreign keys and no indices, so both sets are empty, and they must
        // be empty on disk too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCourse = new TableInfo("t_course", _columnsTCourse, _foreignKeysTCourse, _indicesTCourse);
        // TableInfo.read gets the live table's definition from SQLite. equals compares the name,
        // columns, foreign keys and indices, so a changed type, nullability or key position in any
        // column fails the check.
        final TableInfo _existingTCourse = TableInfo.read(db, "t_course");
        if (!_infoTCourse.equals(_existingTCourse)) {
          // The message names the table and its entity class and prints the expected schema
          // against the one found, and this is the text shown in the resulting exception.
          return new RoomOpenHelper.ValidationResult(false, "t_course(com.obtador.lib_common.room.entity.Course).\n"
                  + " Expected:\n" + _infoTCourse + "\n"
                  + " Found:\n" + _existingTCourse);
        }
        // t_video has 14 columns; for example, video_id has notNull true and video_name notNull
        // false, which matches NOT NULL on video_id only.
        final HashMap<String, TableInfo.Column> _columnsTVideo = new HashMap<String, TableInfo.Column>(14);
        _columnsTVideo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("video_name", new TableInfo.Column("video_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("is_free", new TableInfo.Column("is_free", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("save_path", new TableInfo.Column("save_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("dl_state", new TableInfo.Column("dl_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("filesize", new TableInfo.Column("filesize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideo.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTVideo = new TableInfo("t_video", _columnsTVideo, _foreignKeysTVideo, _indicesTVideo);
        final TableInfo _existingTVideo = TableInfo.read(db, "t_video");
        if (!_infoTVideo.equals(_existingTVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "t_video(com.obtador.lib_common.room.entity.Video).\n"
                  + " Expected:\n" + _infoTVideo + "\n"
                  + " Found:\n" + _existingTVideo);
        }
        // t_listen has 2 columns; id has key position 1 and notNull true, which is how a PRIMARY
        // KEY(`id`) clause on an INTEGER NOT NULL column reads back.
        final HashMap<String, TableInfo.Column> _columnsTListen = new HashMap<String, TableInfo.Column>(2);
        _columnsTListen.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTListen.put("percent", new TableInfo.Column("percent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTListen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTListen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTListen = new TableInfo("t_listen", _columnsTListen, _foreignKeysTListen, _indicesTListen);
        final TableInfo _existingTListen = TableInfo.read(db, "t_listen");
        if (!_infoTListen.equals(_existingTListen)) {
          return new RoomOpenHelper.ValidationResult(false, "t_listen(com.obtador.lib_common.room.entity.ListenPractice).\n"
                  + " Expected:\n" + _infoTListen + "\n"
                  + " Found:\n" + _existingTListen);
        }
        // exam has 8 columns, and only exam_name is nullable.
        final HashMap<String, TableInfo.Column> _columnsExam = new HashMap<String, TableInfo.Column>(8);
        _columnsExam.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam.put("exam_id", new TableInfo.Column("exam_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam.put("exam_name", new TableInfo.Column("exam_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam.put("exam_type", new TableInfo.Column("exam_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam.put("exam_score", new TableInfo.Column("exam_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam.put("exam_count", new TableInfo.Column("exam_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExam.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExam = new TableInfo("exam", _columnsExam, _foreignKeysExam, _indicesExam);
        final TableInfo _existingExam = TableInfo.read(db, "exam");
        if (!_infoExam.equals(_existingExam)) {
          return new RoomOpenHelper.ValidationResult(false, "exam(com.obtador.lib_common.room.entity.Exam).\n"
                  + " Expected:\n" + _infoExam + "\n"
                  + " Found:\n" + _existingExam);
        }
        // exam_part has 8 columns; title, description and condition are the nullable TEXT ones.
        final HashMap<String, TableInfo.Column> _columnsExamPart = new HashMap<String, TableInfo.Column>(8);
        _columnsExamPart.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamPart.put("part_id", new TableInfo.Column("part_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamPart.put("exam_id", new TableInfo.Column("exam_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamPart.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamPart.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamPart.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamPart.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamPart.put("condition", new TableInfo.Column("condition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExamPart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExamPart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExamPart = new TableInfo("exam_part", _columnsExamPart, _foreignKeysExamPart, _indicesExamPart);
        final TableInfo _existingExamPart = TableInfo.read(db, "exam_part");
        if (!_infoExamPart.equals(_existingExamPart)) {
          return new RoomOpenHelper.ValidationResult(false, "exam_part(com.obtador.lib_common.room.entity.ExamPart).\n"
                  + " Expected:\n" + _infoExamPart + "\n"
                  + " Found:\n" + _existingExamPart);
        }
        // exam_question has 17 columns: uid, part_id, question_id, count and type are NOT NULL,
        // and the other twelve are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsExamQuestion = new HashMap<String, TableInfo.Column>(17);
        _columnsExamQuestion.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("part_id", new TableInfo.Column("part_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("solution", new TableInfo.Column("solution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("ad_web_url", new TableInfo.Column("ad_web_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("ad_pc_url", new TableInfo.Column("ad_pc_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("ad_description", new TableInfo.Column("ad_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("ad_product", new TableInfo.Column("ad_product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("ad_course", new TableInfo.Column("ad_course", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestion.put("assemble_id", new TableInfo.Column("assemble_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExamQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExamQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExamQuestion = new TableInfo("exam_question", _columnsExamQuestion, _foreignKeysExamQuestion, _indicesExamQuestion);
        final TableInfo _existingExamQuestion = TableInfo.read(db, "exam_question");
        if (!_infoExamQuestion.equals(_existingExamQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "exam_question(com.obtador.lib_common.room.entity.ExamQuestion).\n"
                  + " Expected:\n" + _infoExamQuestion + "\n"
                  + " Found:\n" + _existingExamQuestion);
        }
        // exam_question_star has 9 columns, all INTEGER with notNull true.
        final HashMap<String, TableInfo.Column> _columnsExamQuestionStar = new HashMap<String, TableInfo.Column>(9);
        _columnsExamQuestionStar.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestionStar.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestionStar.put("exam_id", new TableInfo.Column("exam_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestionStar.put("exam_type", new TableInfo.Column("exam_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestionStar.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestionStar.put("column_id", new TableInfo.Column("column_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestionStar.put("star", new TableInfo.Column("star", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestionStar.put("wrong", new TableInfo.Column("wrong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamQuestionStar.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExamQuestionStar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExamQuestionStar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExamQuestionStar = new TableInfo("exam_question_star", _columnsExamQuestionStar, _foreignKeysExamQuestionStar, _indicesExamQuestionStar);
        final TableInfo _existingExamQuestionStar = TableInfo.read(db, "exam_question_star");
        if (!_infoExamQuestionStar.equals(_existingExamQuestionStar)) {
          return new RoomOpenHelper.ValidationResult(false, "exam_question_star(com.obtador.lib_common.room.entity.ExamQuestionStar).\n"
                  + " Expected:\n" + _infoExamQuestionStar + "\n"
                  + " Found:\n" + _existingExamQuestionStar);
        }
        // Reached only when all seven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "beabde64a73dac22bab4f0a4673fc9e0", "16a4f96be515771071bb213a36cd7077");
    // The file name comes from config (RoomInit passes bxmm.db), and this delegate becomes the
    // open callback. config.sqliteOpenHelperFactory builds the helper, and the file itself is
    // opened on first use rather than here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The tracker watches the
    // seven tables by name, and this list must match the CREATE statements, because a write to an
    // unlisted table notifies no observer.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_course","t_video","t_listen","exam","exam_part","exam_question","exam_question_star");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder, as RoomInit does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETEs run inside one transaction. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction in finally rolls back, leaving
      // every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_course`");
      _db.execSQL("DELETE FROM `t_video`");
      _db.execSQL("DELETE FROM `t_listen`");
      _db.execSQL("DELETE FROM `exam`");
      _db.execSQL("DELETE FROM `exam_part`");
      _db.execSQL("DELETE FROM `exam_question`");
      _db.execSQL("DELETE FROM `exam_question_star`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies the write-ahead log into the main file. SQLite refuses VACUUM inside
      // a transaction, so it runs only when no outer transaction is still open; it rebuilds the
      // file to give back the pages the deletes freed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks this map against the converters given to the builder, so an empty list for a DAO
    // means nothing has to be registered for it.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CourseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VideoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ListenPracticeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ExamDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ExamPartDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ExamQuestionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ExamQuestionStarDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so Room adds no migrations of its own between versions.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CourseDao courseDao() {
    // The fast path needs no lock once the DAO exists. Otherwise, the lock on this database and
    // the second null check let only one thread build CourseDao_Impl. For example, two threads
    // calling at once both pass the first check, but the second one sees the instance the first
    // stored.
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  @Override
  public VideoDao videoDao() {
    // Same double-checked lazy creation as courseDao, for VideoDao_Impl.
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  @Override
  public ListenPracticeDao listenDao() {
    // Same lazy creation, for ListenPracticeDao_Impl; the getter is named listenDao, not after its
    // field.
    if (_listenPracticeDao != null) {
      return _listenPracticeDao;
    } else {
      synchronized(this) {
        if(_listenPracticeDao == null) {
          _listenPracticeDao = new ListenPracticeDao_Impl(this);
        }
        return _listenPracticeDao;
      }
    }
  }

  @Override
  public ExamDao examDao() {
    // Same lazy creation, for ExamDao_Impl.
    if (_examDao != null) {
      return _examDao;
    } else {
      synchronized(this) {
        if(_examDao == null) {
          _examDao = new ExamDao_Impl(this);
        }
        return _examDao;
      }
    }
  }

  @Override
  public ExamPartDao examPartDao() {
    // Same lazy creation, for ExamPartDao_Impl.
    if (_examPartDao != null) {
      return _examPartDao;
    } else {
      synchronized(this) {
        if(_examPartDao == null) {
          _examPartDao = new ExamPartDao_Impl(this);
        }
        return _examPartDao;
      }
    }
  }

  @Override
  public ExamQuestionDao examQuestionDao() {
    // Same lazy creation, for ExamQuestionDao_Impl.
    if (_examQuestionDao != null) {
      return _examQuestionDao;
    } else {
      synchronized(this) {
        if(_examQuestionDao == null) {
          _examQuestionDao = new ExamQuestionDao_Impl(this);
        }
        return _examQuestionDao;
      }
    }
  }

  @Override
  public ExamQuestionStarDao examQuestionStarDao() {
    // Same lazy creation, for ExamQuestionStarDao_Impl.
    if (_examQuestionStarDao != null) {
      return _examQuestionStarDao;
    } else {
      synchronized(this) {
        if(_examQuestionStarDao == null) {
          _examQuestionStarDao = new ExamQuestionStarDao_Impl(this);
        }
        return _examQuestionStarDao;
      }
    }
  }
}
