/*
 * Room data-access implementation for the UploadVideoInfo table, whose rows hold sixteen columns
 * describing an upload and its progress and status flags. The constructor prepares one insert
 * adapter and five reusable SQL statements tied to the database. Each method that takes a
 * Continuation runs its work as a transaction through CoroutinesRoom.execute, acquiring a shared
 * statement first and releasing it in finally. Rows are matched on userID: deleteById, the three
 * update methods and findById all filter on that column. findById is the only blocking method, and
 * it returns null when no row matches.
 */
package app.upload.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadVideoInfoDaoImpl implements VideoUploadDao {
  private final RoomDatabase db;

  // Binds all sixteen fields of a VideoUploadInfo into the INSERT OR REPLACE statement; insert is
  // its only user.
  private final EntityInsertionAdapter<VideoUploadInfo> __insertionAdapterOfVideoUploadInfo;

  // Each SharedSQLiteStatement compiles its query once and hands the cached statement back on
  // acquire when it is free, so every acquire below is paired with a release in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHaveCosStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHaveUploaded;

  public UploadVideoInfoDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfVideoUploadInfo = new EntityInsertionAdapter<VideoUploadInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that hits a uniqueness conflict replace the existing row
        // instead of failing; the column order here fixes the placeholder indices used in bind.
        return "INSERT OR REPLACE INTO `UploadVideoInfo` (`userID`,`assetId`,`vid`,`uploadUrl`,`ak`,`sk`,`securityToken`,`bucket`,`objectData`,`endPoint`,`projectId`,`progress`,`haveCosStatus`,`haveUploaded`,`videoPath`,`videoUri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoUploadInfo value) {
        // Each String column binds SQL NULL when its getter returns null, because bindString
        // rejects a null value.
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getAssetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssetId());
        }
        if (value.getVid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVid());
        }
        if (value.getUploadUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUploadUrl());
        }
        if (value.getAk() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAk());
        }
        if (value.getSk() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSk());
        }
        if (value.getSecurityToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSecurityToken());
        }
        if (value.getBucket() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBucket());
        }
        if (value.getObjectData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getObjectData());
        }
        if (value.getEndPoint() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndPoint());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProjectId());
        }
        // The three int fields are bound as longs and never as NULL: 12 is progress, 13
        // haveCosStatus and 14 haveUploaded, matching the column list.
        stmt.bindLong(12, value.getProgress());
        stmt.bindLong(13, value.getHaveCosStatus());
        stmt.bindLong(14, value.getHaveUploaded());
        if (value.getVideoPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVideoPath());
        }
        if (value.getVideoUri() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVideoUri());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so deleteAll removes every row in the table.
        final String _query = "delete from UploadVideoInfo ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on userID, so deleteById removes every row whose userID equals the given id.
        final String _query = "delete from UploadVideoInfo where UploadVideoInfo.userID=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets progress and haveCosStatus together in one statement for every row with the given
        // userID.
        final String _query = "UPDATE UploadVideoInfo SET progress = ? , haveCosStatus=? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHaveCosStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UploadVideoInfo SET haveCosStatus=? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHaveUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UploadVideoInfo SET haveUploaded=? WHERE userID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final VideoUploadInfo videoUploadInfo,
      Continuation<? super Long> continuation) {
    // The true argument tells Room the block opens a transaction, so it runs on Room's transaction
    // dispatcher; the returned Object is either the result or the coroutine suspension marker for
    // Kotlin callers.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // insertAndReturnId gives the new row's rowid, or -1 when SQLite reports that no row was
          // inserted.
          long _result = __insertionAdapterOfVideoUploadInfo.insertAndReturnId(videoUploadInfo);
          // Marking success before endTransaction is what commits; if the insert throws, finally
          // ends the transaction unmarked and the change is rolled back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, for example 3 when three rows
          // were stored and 0 on an empty table.
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final String id, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL, and userID=NULL is never true in SQL, so no row is deleted and
        // the result is 0.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateProgress(final String userId, final int progress, final int haveCosStatus,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens, following the placeholder order: 1
        // progress, 2 haveCosStatus, 3 userID.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, haveCosStatus);
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        db.beginTransaction();
        try {
          // The affected-row count is discarded, so updating a userID with no row still completes
          // normally with Unit.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateHaveCosStatus(final String userId, final int haveCosStatus,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHaveCosStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, haveCosStatus);
        _argIndex = 2;
        // As in deleteById, a null userId binds NULL and the update matches no row.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateHaveCosStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateHaveUploaded(final String userId, final int haveUploaded,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHaveUploaded.acquire();
        int _argIndex = 1;
        // Index 1 is haveUploaded and index 2 the userID, matching the order of the placeholders
        // in the prepared query.
        _stmt.bindLong(_argIndex, haveUploaded);
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        db.beginTransaction();
        try {
          // As with the other updates, zero matched rows is not an error and returns Unit.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateHaveUploaded.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public VideoUploadInfo findById(final String id) {
    final String _sql = "SELECT * FROM UploadVideoInfo where UploadVideoInfo.userID=?";
    // Acquires a pooled query object sized for one bind argument; it is released in finally so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room throws here if this thread is running inside a suspending transaction's context, where
    // a blocking read like this one is not allowed.
    db.assertNotSuspendingTransaction();
    // Passing false skips Room's cursor copying and no cancellation signal is given, so the raw
    // cursor is read directly on the calling thread.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indices are looked up by name once before reading; a missing column throws
      // IllegalArgumentException instead of reading from a wrong index.
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
      final int _cursorIndexOfAk = CursorUtil.getColumnIndexOrThrow(_cursor, "ak");
      final int _cursorIndexOfSk = CursorUtil.getColumnIndexOrThrow(_cursor, "sk");
      final int _cursorIndexOfSecurityToken = CursorUtil.getColumnIndexOrThrow(_cursor, "securityToken");
      final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
      final int _cursorIndexOfObjectData = CursorUtil.getColumnIndexOrThrow(_cursor, "objectData");
      final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfHaveCosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "haveCosStatus");
      final int _cursorIndexOfHaveUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "haveUploaded");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
      final int _cursorIndexOfVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUri");
      final VideoUploadInfo _result;
      // Only the first row is read: if several rows share the userID the others are ignored, and
      // an empty result yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        final String _tmpAssetId;
        _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        final String _tmpVid;
        _tmpVid = _cursor.getString(_cursorIndexOfVid);
        final String _tmpUploadUrl;
        _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        final String _tmpAk;
        _tmpAk = _cursor.getString(_cursorIndexOfAk);
        final String _tmpSk;
        _tmpSk = _cursor.getString(_cursorIndexOfSk);
        final String _tmpSecurityToken;
        _tmpSecurityToken = _cursor.getString(_cursorIndexOfSecurityToken);
        final String _tmpBucket;
        _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
        final String _tmpObjectData;
        _tmpObjectData = _cursor.getString(_cursorIndexOfObjectData);
        final String _tmpEndPoint;
        _tmpEndPoint = _cursor.getString(_cursorIndexOfEndPoint);
        final String _tmpProjectId;
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final int _tmpHaveCosStatus;
        _tmpHaveCosStatus = _cursor.getInt(_cursorIndexOfHaveCosStatus);
        final int _tmpHaveUploaded;
        _tmpHaveUploaded = _cursor.getInt(_cursorIndexOfHaveUploaded);
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        final String _tmpVideoUri;
        _tmpVideoUri = _cursor.getString(_cursorIndexOfVideoUri);
        // Values go to the constructor in column-list order; swapping two String arguments would
        // still compile but put values into the wrong fields.
        _result = new VideoUploadInfo(_tmpUserID,_tmpAssetId,_tmpVid,_tmpUploadUrl,_tmpAk,_tmpSk,_tmpSecurityToken,_tmpBucket,_tmpObjectData,_tmpEndPoint,_tmpProjectId,_tmpProgress,_tmpHaveCosStatus,_tmpHaveUploaded,_tmpVideoPath,_tmpVideoUri);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
