/*
 * The Room implementation of AppDatabase. createOpenHelper builds the SQLite helper, whose
 * delegate creates, drops, opens and validates the LetterScore table. createInvalidationTracker
 * registers that table so observers learn about writes to it. scoreDao builds one shared DAO on
 * first use, and clearAllTables empties the data. No migrations or auto-migrations are declared,
 * so a change to the schema also means changing the version and hash given here.
 */
package mobi.evraren.sayest.storage;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema version 1: the single LetterScore table that LetterScoreDao_Impl reads and writes. Room
 * finds this class by name when AppDatabase is built.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so the unlocked first read in scoreDao sees a DAO that another thread has fully
  // published.
  private volatile LetterScoreDao _letterScoreDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version. RoomOpenHelper compares it with the version
    // stored on disk to decide whether to create the tables, migrate, or fall back.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // scoreItemId is the only key column. video_score is NOT NULL, while parent_id and
        // game_scores may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LetterScore` (`scoreItemId` TEXT NOT NULL, `parent_id` TEXT, `video_score` REAL NOT NULL, `game_scores` TEXT, PRIMARY KEY(`scoreItemId`))");
        // The master table keeps the identity hash, which RoomOpenHelper checks on later opens to
        // detect a schema that changed without a version change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e7a40703bd02d5d478c489e8a8b71ff3')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when the database is reset destructively; registered callbacks are told only after
        // the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `LetterScore`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open database and starts invalidation tracking before user onOpen callbacks
        // run, so those callbacks can already use the database.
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
        // Runs before any migration step, ahead of user migrations.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * The table found on disk must match the one createAllTables makes, column by column.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLetterScore = new HashMap<String, TableInfo.Column>(4);
        // The arguments are the name, the type, notNull, the primary key position and the default
        // value. scoreItemId has position 1 because it is the key, and every other column has 0.
        _columnsLetterScore.put("scoreItemId", new TableInfo.Column("scoreItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetterScore.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetterScore.put("video_score", new TableInfo.Column("video_score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetterScore.put("game_scores", new TableInfo.Column("game_scores", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table has no foreign keys and no indices; the on-disk table must have none either to
        // pass validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLetterScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLetterScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLetterScore = new TableInfo("LetterScore", _columnsLetterScore, _foreignKeysLetterScore, _indicesLetterScore);
        final TableInfo _existingLetterScore = TableInfo.read(db, "LetterScore");
        // Any difference in a column's type, nullability or key position, or in the foreign keys
        // or indices, fails validation. The message shows both the expected and the found tables,
        // and the open is rejected.
        if (!_infoLetterScore.equals(_existingLetterScore)) {
          return new RoomOpenHelper.ValidationResult(false, "LetterScore(mobi.evraren.sayest.domain.entities.score.LetterScore).\n"
                  + " Expected:\n" + _infoLetterScore + "\n"
                  + " Found:\n" + _existingLetterScore);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e7a40703bd02d5d478c489e8a8b71ff3", "e7a40703bd02d5d478c489e8a8b71ff3");
    // The file name comes from config, and config.sqliteOpenHelperFactory opens that file with the
    // callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // LetterScore is the only tracked table; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LetterScore");
  }

  /**
   * Deletes every row in one transaction, then checkpoints and vacuums so the data leaves the
   * file. Must not run on the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so if it fails nothing is removed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LetterScore`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in finally, so it happens whether or not the delete succeeded. FULL
      // copies the write-ahead log into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when clearAllTables is called
      // while an outer transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters that LetterScoreDao_Impl needs, so Room can match them against
    // those given to the builder.
    _typeConvertersMap.put(LetterScoreDao.class, LetterScoreDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty, because no auto-migration specs are declared.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty; version 1 has nothing to migrate from.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * The DAO is created once, on first use, and shared afterwards.
   */
  @Override
  public LetterScoreDao scoreDao() {
    // The unlocked read covers the usual case where the DAO already exists. The locked recheck
    // keeps two threads from each creating their own DAO.
    if (_letterScoreDao != null) {
      return _letterScoreDao;
    } else {
      synchronized(this) {
        if(_letterScoreDao == null) {
          _letterScoreDao = new LetterScoreDao_Impl(this);
        }
        return _letterScoreDao;
      }
    }
  }
}
