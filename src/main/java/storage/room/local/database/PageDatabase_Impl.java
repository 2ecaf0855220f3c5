/*
 * Implements a Room database over one table that PageDao reads and writes, and supplies what
 * RoomDatabase asks subclasses for. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate
 * that creates, drops and validates the schema and forwards lifecycle events to registered
 * RoomDatabase.Callback instances. createInvalidationTracker names the watched table, and the
 * delegate's onOpen stores the connection and starts that tracker, so the tracker must exist
 * before the database opens. The static accessors let the delegate reach RoomDatabase's protected
 * mCallbacks and mDatabase. Every SQL text, table name and column name is built at runtime by
 * StringDecoder.decodeString.
 */
package storage.room.local.database;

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

import screens.onboarding.wizard.steps.PageDao;
import screens.onboarding.wizard.steps.PageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import outside.trigger.core.StringDecoder;

/**
 * Subclass of PageDatabase that provides the open helper, the invalidation tracker, and the
 * converter and migration metadata that RoomDatabase requests.
 */
public final class PageDatabase_Impl extends PageDatabase {
  // Returns the simple class name written twice, or the name unchanged when it is empty.
  private String simpleNameTwice() {
    simpleNameDoubled();


    String simpleName = getClass().getSimpleName();

    return simpleName != null && !simpleName.isEmpty() ? simpleName + simpleName : simpleName;

  }

  private String simpleNameDoubled() {
    String simpleName = getClass().getSimpleName();

    return simpleName != null && !simpleName.isEmpty() ? simpleName + simpleName : simpleName;

  }

  public String simpleNameRepeated() {
    simpleNameTwice();


    String simpleName = getClass().getSimpleName();

    return simpleName != null && !simpleName.isEmpty() ? simpleName + simpleName : simpleName;

  }

  @Override
  public void clearAllTables() {
    // Clearing blocks on disk I/O, so this check fails on the main thread unless the configuration
    // allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction so it applies as one unit; it is committed only if
      // execSQL returns without throwing.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is committed or rolled back even when
      // the delete throws.
      super.endTransaction();
      // This statement is run only for its side effect, so its cursor is closed at once.
      _db.query(StringDecoder.decodeString(new byte[]{}, new byte[]{})).close();
      // The last statement runs only when no caller's transaction is still open on this
      // connection, for example when clearAllTables is called from inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    simpleNameRepeated();

    pause();

    // Both maps stay empty because the schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    simpleNameDoubled();

    pause();

    pause();

    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    simpleNameRepeated();

    // Exactly one table is watched; observers of that name are notified when it changes.
    final String[] _tableNames = new String[1];
    simpleNameRepeated();
    simpleNameTwice();
    simpleNameTwice();
    simpleNameDoubled();
    final byte[] _tableNameBytes = {};
    simpleNameRepeated();
    simpleNameDoubled();
    final byte[] _tableNameMask = {0};
    simpleNameDoubled();
    _tableNames[0] = StringDecoder.decodeString(_tableNameBytes, _tableNameMask);
    simpleNameRepeated();

    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tableNames);
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    pause();

    simpleNameTwice();


    // The 1 passed here is the schema version that RoomOpenHelper compares with the version stored
    // in the file.
    final RoomOpenHelper.Delegate _delegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The three statements run only on a fresh file; together they must yield the table that
        // onValidateSchema expects, or the next open fails validation.
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped before the callbacks run, so each onDestructiveMigration sees the
        // database with it already removed.
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{0}));
        // mCallbacks is null when no callback was registered, so the loop is skipped in that case.
        if (getCallbacksForDrop(PageDatabase_Impl.this) != null) {
          for (int _i = 0, _size = getCallbacksForDropSize(PageDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) getCallbacksForDestructive(PageDatabase_Impl.this).get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (getCallbacksForCreateCheck(PageDatabase_Impl.this) != null) {
          for (int _i = 0, _size = getCallbacksForCreate(PageDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) getCallbacksForCreateLoop(PageDatabase_Impl.this).get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first so that the tracker and the onOpen callbacks both find
        // mDatabase already set.
        assignDatabase(PageDatabase_Impl.this, _db);
        initInvalidationTrackerFor(PageDatabase_Impl.this, _db);
        if (getCallbacksForOpenCheck(PageDatabase_Impl.this) != null) {
          for (int _i = 0, _size = getCallbacksForOpenSize(PageDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) getCallbacksForOpen(PageDatabase_Impl.this).get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration so that FTS sync triggers left in the file do not fire while
        // tables are being altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 7 matches the seven columns added below.
        final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(7);
        // The arguments are name, type, notNull, primary-key position, default and origin; this is
        // the only column with position 1, so it alone forms the primary key.
        _columnsPage.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Here and in the two other columns built with false, NULL values are allowed and the
        // column is not part of the key.
        _columnsPage.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices; an extra index on disk would make
        // the equality check below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPage = new TableInfo(StringDecoder.decodeString(new byte[]{}, new byte[]{}), _columnsPage, _foreignKeysPage, _indicesPage);
        // Reads the table's real columns, keys and indices from the open file so they can be
        // compared with the expected description.
        final TableInfo _existingPage = TableInfo.read(_db, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        // A mismatch returns false with a message that joins the expected and the found
        // descriptions, and RoomOpenHelper treats that result as a failed open.
        if (!_infoPage.equals(_existingPage)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _infoPage + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _existingPage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };

    pause();
    simpleNameDoubled();
    simpleNameRepeated();
    final byte[] _identityHashBytes = new byte[]{11,94,92,92,87,81,95,91,85,83,93,13,80,15,90,0,8,13,88,1,88,11,84,8,12,88,4,9,12,3,92,13};
    pause();
    pause();
    final byte[] _identityHashMask = {0};
    pause();
    // RoomOpenHelper compares this identity hash with the one stored in the file, so a schema
    // change made without a version bump is detected on open.
    final String _identityHash = StringDecoder.decodeString(_identityHashBytes, _identityHashMask);
    simpleNameDoubled();
    pause();
    final byte[] _legacyHashBytes = new byte[]{91,94,9,86,11,6,15,93,81,83,10,12,5,91,88,87,10,13,88,6,12,14,85,88,12,11,6,14,11,81,92,12};
    simpleNameRepeated();
    simpleNameTwice();
    simpleNameRepeated();
    final byte[] _legacyHashMask = {0};
    simpleNameTwice();
    simpleNameTwice();
    // The legacy hash is a second accepted value in that same comparison.
    final String _legacyHash = StringDecoder.decodeString(_legacyHashBytes, _legacyHashMask);

    // RoomOpenHelper becomes the SQLite open callback and drives the delegate through create,
    // migrate, validate and open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, _delegate, _identityHash, _legacyHash);

    // The helper is configured with the context, the file name from the Room configuration and the
    // callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
      .name(configuration.name)
      .callback(_openCallback)
      .build();
    // The factory from the Room configuration decides which SQLite helper implementation is built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Static accessors for RoomDatabase's protected members, used by the open-helper delegate.
  public static List getCallbacksForDrop(PageDatabase_Impl _this) {
    return _this.mCallbacks;
  }

  // Empty loop that does no work.
  private void pause() {
    for (int i = 0; i < 50; i++)
    {
    }
  }

  /**
   * Returns the same list as the other accessors; the delegate calls size() on it itself.
   */
  public static List getCallbacksForDropSize(PageDatabase_Impl _this) {
    return _this.mCallbacks;
  }

  public static List getCallbacksForOpen(PageDatabase_Impl _this) {
    return _this.mCallbacks;
  }

  public static List getCallbacksForDestructive(PageDatabase_Impl _this) {
    return _this.mCallbacks;
  }

  public static List getCallbacksForCreateCheck(PageDatabase_Impl _this) {
    return _this.mCallbacks;
  }

  public static List getCallbacksForCreate(PageDatabase_Impl _this) {
    return _this.mCallbacks;
  }

  public static List getCallbacksForCreateLoop(PageDatabase_Impl _this) {
    return _this.mCallbacks;
  }

  /**
   * Stores the connection in RoomDatabase's mDatabase field and returns it unchanged.
   */
  public static SupportSQLiteDatabase assignDatabase(PageDatabase_Impl _this, SupportSQLiteDatabase _db) {
    _this.mDatabase = _db;
    return _db;
  }

  public static void initInvalidationTrackerFor(PageDatabase_Impl _this, SupportSQLiteDatabase _db) {
    // Sets up change tracking on this connection, so it has to be called on every open, before
    // queries depend on table notifications.
    _this.internalInitInvalidationTracker(_db);
  }

  public static List getCallbacksForOpenCheck(PageDatabase_Impl _this) {
    return _this.mCallbacks;
  }

  public static List getCallbacksForOpenSize(PageDatabase_Impl _this) {
    return _this.mCallbacks;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    simpleNameRepeated();

    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    simpleNameRepeated();

    // Maps PageDao to the converter classes its implementation declares, so Room can check that
    // each one was supplied when the database is built.
    _typeConvertersMap.put(PageDao.class, PageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so no AutoMigrationSpec has to be provided.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    simpleNameDoubled();

    // No automatic migrations are defined; a zero-length array gives an empty list.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }
}
