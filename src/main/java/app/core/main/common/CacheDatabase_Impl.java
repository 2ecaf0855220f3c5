/*
 * Room's implementation of CacheDatabase. It builds the SQLite open helper for a version-1 schema
 * of three tables, and on open checks that the tables on disk have the expected columns. It also
 * sets up the invalidation tracker that tells observers when those tables change, and lists the
 * type converters of the three DAOs. Room calls createOpenHelper and createInvalidationTracker
 * while building the database. The delegate's callbacks then run as SQLite creates, opens or
 * migrates the file. All SQL text and all table and column names are decoded with StringDecoder at
 * run time.
 */
package app.core.main.common;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import model.access.queries.dao.MainDao;
import model.access.queries.dao.MainDao_Impl;
import screens.onboarding.wizard.steps.ItemDao;
import screens.onboarding.wizard.steps.ItemDao_Impl;
import model.access.queries.dao.ExtraDao;
import model.access.queries.dao.ExtraDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import outside.trigger.core.StringDecoder;

public final class CacheDatabase_Impl extends CacheDatabase {
  // Returns the simple class name written twice, or the empty name as is.
  private String repeatedSimpleName() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  // Loop without any effect.
  public void spin() {
    for (int i = 0; i < 38; i++) {
    }
  }

  /**
   * Empties the database. It must be called off the main thread and runs its statements on the
   * writable connection.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three statements share one transaction, so either all take effect or none do.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      // Marks the transaction for commit. If a statement throws, this line is skipped and
      // endTransaction rolls all three back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction never stays open on the
      // connection.
      super.endTransaction();
      // Runs one query after the transaction has ended and closes its cursor at once.
      _db.query(StringDecoder.decodeString(new byte[]{}, new byte[]{})).close();
      // The last statement runs only when no outer transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Room calls this once while building the database. The tracker watches the named tables and
   * notifies observers when a write touches them.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    repeatedSimpleName();
    // Empty: no table has shadow tables, which only FTS tables would bring.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    spin();
    // Empty: the database defines no views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    repeatedSimpleName();
    spin();
    // The watched table names are decoded at run time and passed as the tracker's table list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decodeString(new byte[]{8,11,27,27,23,56,12,2,10,15,10,28,56,30,12,4}, new byte[]{0}),StringDecoder.decodeString(new byte[]{}, new byte[]{0}),StringDecoder.decodeString(new byte[]{4,8,24,27,15,11,6,12,18,2,0,0,56,26,12,5,0,14,9,2,53,25,7,9}, new byte[]{0}));
  }

  /**
   * Builds the helper the file is opened through. The delegate describes schema version 1,
   * RoomOpenHelper uses it to create, validate or migrate the file, and the configuration's
   * factory makes the SQLite helper.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    repeatedSimpleName();
    repeatedSimpleName();
    repeatedSimpleName();
    // Version 1. A file at an older version goes through the builder's migrations, or through
    // dropAllTables where destructive fallback is allowed.
    final RoomOpenHelper.Delegate _openCallback = new RoomOpenHelper.Delegate(1) {
    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    }
    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{0}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        // mCallbacks is null when the builder registered no callbacks.
        if (mCallbacks != null) {
        for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
        }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
        for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
        }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection for the database before anything else runs on it.
        mDatabase = _db;
        // The tracker is set up on this connection before the builder's callbacks run, so it is
        // ready while they run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
        for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
        }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before the migration statements run.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    // Compares each table on disk with the expected one, in order. The first mismatch returns a
    // failed result whose message holds the expected and the found table, and RoomOpenHelper then
    // refuses to open the file. Only when all three tables match is the result valid.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(
        SupportSQLiteDatabase _db) {
      // First table: two columns. The map's size argument is only an initial capacity.
      final HashMap<String, TableInfo.Column> _columnsFirstTable = new HashMap<String, TableInfo.Column>(2);
      // The Column arguments are name, type, not-null, primary-key position (1 is the first key
      // column, 0 is outside the key), default value and origin; this column is the not-null
      // primary key.
      _columnsFirstTable.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 1, null, 1));
      // Nullable and outside the key.
      _columnsFirstTable.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, 1));
      // Empty sets: this table is expected to have no foreign keys and no indices.
      final HashSet<TableInfo.ForeignKey> _foreignKeysFirstTable = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesFirstTable = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoFirstTable = new TableInfo(StringDecoder.decodeString(new byte[]{}, new byte[]{}), _columnsFirstTable, _foreignKeysFirstTable, _indicesFirstTable);
      // Reads the table as it actually stands in the file.
      final TableInfo _existingFirstTable = TableInfo.read(_db, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      if (!_infoFirstTable.equals(_existingFirstTable)) {
        return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _infoFirstTable + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _existingFirstTable);
      }
      // Second table: four columns. The first is the not-null primary key, the second is nullable,
      // and the third and fourth are not null.
      final HashMap<String, TableInfo.Column> _columnsSecondTable = new HashMap<String, TableInfo.Column>(4);
      _columnsSecondTable.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 1, null, 1));
      _columnsSecondTable.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, 1));
      _columnsSecondTable.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 0, null, 1));
      _columnsSecondTable.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 0, null, 1));
      final HashSet<TableInfo.ForeignKey> _foreignKeysSecondTable = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesSecondTable = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoSecondTable = new TableInfo(StringDecoder.decodeString(new byte[]{}, new byte[]{}), _columnsSecondTable, _foreignKeysSecondTable, _indicesSecondTable);
      final TableInfo _existingSecondTable = TableInfo.read(_db, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      if (!_infoSecondTable.equals(_existingSecondTable)) {
        return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _infoSecondTable + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _existingSecondTable);
      }
      // Third table: three columns. The first is the not-null primary key, the second is nullable,
      // and the third is not null.
      final HashMap<String, TableInfo.Column> _columnsThirdTable = new HashMap<String, TableInfo.Column>(3);
      _columnsThirdTable.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 1, null, 1));
      _columnsThirdTable.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, 1));
      _columnsThirdTable.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 0, null, 1));
      final HashSet<TableInfo.ForeignKey> _foreignKeysThirdTable = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesThirdTable = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoThirdTable = new TableInfo(StringDecoder.decodeString(new byte[]{}, new byte[]{}), _columnsThirdTable, _foreignKeysThirdTable, _indicesThirdTable);
      final TableInfo _existingThirdTable = TableInfo.read(_db, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      if (!_infoThirdTable.equals(_existingThirdTable)) {
        return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _infoThirdTable + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _existingThirdTable);
      }
      // Reached only when all three tables match.
      return new RoomOpenHelper.ValidationResult(true, null);
    }
    };
    // The two hash strings identify the schema. RoomOpenHelper compares them with the hash stored
    // in the file and fails the open when they differ at the same version.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, _openCallback, StringDecoder.decodeString(new byte[]{89,86,9,13,95,4,95,95,86,89,89,91,3,82,93,5,88,9,13,83,91,8,83,90,94,11,83,12,95,4,83,10}, new byte[]{0}), StringDecoder.decodeString(new byte[]{95,86,92,89,94,3,11,88,82,82,86,92,1,14,89,81,15,95,89,85,8,90,80,10,94,8,84,92,11,7,83,93}, new byte[]{0}));
    spin();
    // The file name comes from the builder's configuration. The RoomOpenHelper acts as the SQLite
    // callback, so creation, upgrade and open all pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    // Uses the factory from the configuration; that is the framework SQLite one unless the builder
    // set another.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No auto-migrations are declared, so the list is empty.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final Migration[] _autoMigrations = new Migration[0];
    spin();
    return Arrays.asList(_autoMigrations);
  }

  /**
   * No auto-migration specs are required.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * When the database is built, Room checks that every converter class listed here was given to
   * the builder.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    spin();
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      spin();
    // Keyed by DAO interface; each DAO's _Impl reports the converter classes its queries use.
    _typeConvertersMap.put(MainDao.class, MainDao_Impl.getRequiredConverters());
        spin();
    _typeConvertersMap.put(ExtraDao.class, ExtraDao_Impl.getRequiredConverters());
        spin();
        spin();
    _typeConvertersMap.put(ItemDao.class, ItemDao_Impl.getRequiredConverters());
        spin();
        spin();
        spin();
    return _typeConvertersMap;
  }
}
