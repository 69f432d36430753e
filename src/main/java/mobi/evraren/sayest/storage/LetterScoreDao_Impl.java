/*
 * Implements LetterScoreDao on a Room database and keeps each LetterScore as one row of the
 * LetterScore table: scoreItemId, parent_id, video_score, and a game_scores map flattened to a
 * single string by Converters. The constructor builds the write adapters and a shared delete
 * statement once, and the write methods reuse them, each inside its own transaction. Reads acquire
 * a pooled query, bind the argument and walk the cursor, rebuilding LetterScore objects column by
 * column. Every read closes the cursor and releases the query in finally.
 */
package mobi.evraren.sayest.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import mobi.evraren.sayest.domain.entities.Converters;
import mobi.evraren.sayest.domain.entities.score.GameScore;
import mobi.evraren.sayest.domain.entities.score.LetterScore;

@SuppressWarnings("unchecked")
public final class LetterScoreDao_Impl implements LetterScoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LetterScore> __insertionAdapterOfLetterScore;

  private final EntityDeletionOrUpdateAdapter<LetterScore> __deletionAdapterOfLetterScore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One Converters instance serves both directions: gameScoresToString when writing and
   * stringToGameScores when reading. The two must stay inverse for a saved map to come back equal.
   */
  private final Converters __converters = new Converters();

  public LetterScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLetterScore = new EntityInsertionAdapter<LetterScore>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with a stored one on a primary or unique key
        // overwrites that row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `LetterScore` (`scoreItemId`,`parent_id`,`video_score`,`game_scores`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LetterScore value) {
        // Positions 1 to 4 follow the column order in the INSERT text. Null ids are bound as SQL
        // NULL because bindString does not accept null.
        if (value.getScoreItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getScoreItemId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        stmt.bindDouble(3, value.getVideoScore());
        final String _tmp;
        _tmp = __converters.gameScoresToString(value.getGameScores());
        // A null result from the converter is stored as SQL NULL.
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfLetterScore = new EntityDeletionOrUpdateAdapter<LetterScore>(__db) {
      @Override
      public String createQuery() {
        // Matches on scoreItemId alone. An entity whose scoreItemId is null binds NULL, and `=
        // NULL` is never true in SQL, so such an entity deletes nothing.
        return "DELETE FROM `LetterScore` WHERE `scoreItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LetterScore value) {
        if (value.getScoreItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getScoreItemId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement takes no arguments, so one compiled statement is shared across deleteAll
        // calls through acquire and release.
        final String _query = "DELETE FROM letterscore";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final LetterScore... letterScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given entities go in through this one transaction. If any bind or insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row of the call.
      // An empty array just commits an empty transaction.
      __insertionAdapterOfLetterScore.insert(letterScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LetterScore letterScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the matching row. A LetterScore with no stored row affects zero rows and
      // raises no error.
      __deletionAdapterOfLetterScore.handle(letterScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back for reuse even when the delete throws.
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
  public List<LetterScore> getAll() {
    final String _sql = "SELECT * FROM letterscore";
    // The second argument is the number of bind parameters: 0 here and 1 in the lookups. The
    // pooled query must be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false asks Room not to copy the cursor into memory, and null passes no cancellation
    // signal. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so the column order of SELECT
      // * does not matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfScoreItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreItemId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfVideoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "video_score");
      final int _cursorIndexOfGameScores = CursorUtil.getColumnIndexOrThrow(_cursor, "game_scores");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<LetterScore> _result = new ArrayList<LetterScore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LetterScore _item;
        _item = new LetterScore();
        final String _tmpScoreItemId;
        if (_cursor.isNull(_cursorIndexOfScoreItemId)) {
          _tmpScoreItemId = null;
        } else {
          _tmpScoreItemId = _cursor.getString(_cursorIndexOfScoreItemId);
        }
        _item.setScoreItemId(_tmpScoreItemId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final float _tmpVideoScore;
        _tmpVideoScore = _cursor.getFloat(_cursorIndexOfVideoScore);
        _item.setVideoScore(_tmpVideoScore);
        final Map<String, GameScore> _tmpGameScores;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGameScores)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGameScores);
        }
        // The converter receives null when the column is NULL, so how a missing map is represented
        // is left to stringToGameScores.
        _tmpGameScores = __converters.stringToGameScores(_tmp);
        _item.setGameScores(_tmpGameScores);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LetterScore findById(final String id) {
    // LIKE is used rather than =, so % and _ inside id act as wildcards, and ASCII letters compare
    // case-insensitively by SQLite default. LIMIT 1 keeps only the first match: for example, id
    // "a%" returns one row among all ids starting with a or A.
    final String _sql = "SELECT * FROM letterscore WHERE scoreItemId LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and LIKE NULL matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScoreItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreItemId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfVideoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "video_score");
      final int _cursorIndexOfGameScores = CursorUtil.getColumnIndexOrThrow(_cursor, "game_scores");
      final LetterScore _result;
      // moveToFirst is false when nothing matched, which gives a null result rather than an empty
      // LetterScore.
      if(_cursor.moveToFirst()) {
        _result = new LetterScore();
        final String _tmpScoreItemId;
        if (_cursor.isNull(_cursorIndexOfScoreItemId)) {
          _tmpScoreItemId = null;
        } else {
          _tmpScoreItemId = _cursor.getString(_cursorIndexOfScoreItemId);
        }
        _result.setScoreItemId(_tmpScoreItemId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final float _tmpVideoScore;
        _tmpVideoScore = _cursor.getFloat(_cursorIndexOfVideoScore);
        _result.setVideoScore(_tmpVideoScore);
        final Map<String, GameScore> _tmpGameScores;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGameScores)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGameScores);
        }
        _tmpGameScores = __converters.stringToGameScores(_tmp);
        _result.setGameScores(_tmpGameScores);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LetterScore> findByParentId(final String parentId) {
    // Uses the same LIKE matching as findById but without a limit, so every row whose parent_id
    // matches the pattern is returned. No match, or a null parentId, gives an empty list.
    final String _sql = "SELECT * FROM letterscore WHERE parent_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScoreItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreItemId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfVideoScore = CursorUtil.getColumnIndexOrThrow(_cursor, "video_score");
      final int _cursorIndexOfGameScores = CursorUtil.getColumnIndexOrThrow(_cursor, "game_scores");
      final List<LetterScore> _result = new ArrayList<LetterScore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LetterScore _item;
        _item = new LetterScore();
        final String _tmpScoreItemId;
        if (_cursor.isNull(_cursorIndexOfScoreItemId)) {
          _tmpScoreItemId = null;
        } else {
          _tmpScoreItemId = _cursor.getString(_cursorIndexOfScoreItemId);
        }
        _item.setScoreItemId(_tmpScoreItemId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final float _tmpVideoScore;
        _tmpVideoScore = _cursor.getFloat(_cursorIndexOfVideoScore);
        _item.setVideoScore(_tmpVideoScore);
        final Map<String, GameScore> _tmpGameScores;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGameScores)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGameScores);
        }
        _tmpGameScores = __converters.stringToGameScores(_tmp);
        _item.setGameScores(_tmpGameScores);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because this DAO constructs its own Converters instance instead of needing
   * one supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
