/*
 * Sets up the app's SQLite database through Room: createOpenHelper hands Room a RoomOpenHelper
 * whose delegate builds the schema, drops it, and checks four tables against schema version 1,
 * with every SQL text and name taken from StringDecoder.decodeString at the point of use. When a
 * connection opens, onOpen stores it in mDatabase and starts the invalidation tracker that
 * createInvalidationTracker set up over four table names. The four DAO getters each build one
 * instance on first call, locking on this database object, and hand it out afterwards.
 * clearAllTables empties the tables in one transaction and may not run on the main thread.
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

import screens.onboarding.wizard.steps.ContentDao;
import core.data.local.dao.ContentDao_Impl;
import screens.onboarding.wizard.steps.MetaDao;
import core.data.local.dao.MetaDao_Impl;
import screens.onboarding.wizard.steps.EventDao;
import core.data.local.dao.EventDao_Impl;
import screens.onboarding.wizard.steps.RecordDao;
import app.data.local.dao.RecordDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import outside.trigger.core.StringDecoder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field, this one and the three below, starts null and is set once, under the lock, by
  // its getter; volatile lets the unlocked first read in the getter see a fully built instance
  // that another thread published.
  public volatile MetaDao metaDao;

  public volatile EventDao eventDao;

  public volatile RecordDao recordDao;

  public volatile ContentDao contentDao;

  // Room calls this while setting the database up; the returned helper opens no connection yet, so
  // the delegate callbacks below run only when a connection is first opened.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1, so a stored version below it sends Room to migrations;
    // the two decoded strings after the delegate are the identity hash and legacy hash that
    // RoomOpenHelper compares with the one stored in the file to detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a file with no schema yet; the six statements run in this order on the same
        // connection, so any change to the tables must keep them in step with onValidateSchema and
        // the identity hash.
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // On destructive migration, four statements run first, and only after them is each
        // registered callback told through onDestructiveMigration.
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{0}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        // mCallbacks may be null when no callbacks were registered, hence the guard; the index
        // loop visits them in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to the registered callbacks.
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
        // mDatabase is set and the tracker started before the callbacks run, so a callback that
        // queries already uses a tracked connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migration statements run, so table changes made during
        // migration do not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each expected table with what TableInfo.read finds in the file and returns at the
      // first mismatch, so later tables go unchecked once one differs. TableInfo.equals compares
      // the name, columns, foreign keys and indices, so any change to an entity must be mirrored
      // here. The failure message joins a decoded prefix, the expected TableInfo, a decoded
      // separator and the table that was found.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column carries a name, a declared type, notNull and a primary-key position;
        // position 1 marks the single key column and 0 the rest, so _columnsPage expects three
        // columns, two of them not null.
        final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(3);
        _columnsPage.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: the expected table has no foreign keys and no indices, so an extra
        // index in the file makes equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPage = new TableInfo(StringDecoder.decodeString(new byte[]{}, new byte[]{}), _columnsPage, _foreignKeysPage, _indicesPage);
        // TableInfo.read looks the table up by name on the open database; a missing table reads
        // back with no columns and fails the comparison.
        final TableInfo _existingPage = TableInfo.read(_db, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        if (! _infoPage.equals(_existingPage)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _infoPage + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _existingPage);
        }
        // _columnsBook expects four columns, with the first as the key and the second also not
        // null.
        final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(4);
        _columnsBook.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBook = new TableInfo(StringDecoder.decodeString(new byte[]{}, new byte[]{}), _columnsBook, _foreignKeysBook, _indicesBook);
        final TableInfo _existingBook = TableInfo.read(_db, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        if (! _infoBook.equals(_existingBook)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _infoBook + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _existingBook);
        }
        // _columnsAuthor expects five columns; only the key and the fifth column are not null.
        final HashMap<String, TableInfo.Column> _columnsAuthor = new HashMap<String, TableInfo.Column>(5);
        _columnsAuthor.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthor = new TableInfo(StringDecoder.decodeString(new byte[]{}, new byte[]{}), _columnsAuthor, _foreignKeysAuthor, _indicesAuthor);
        final TableInfo _existingAuthor = TableInfo.read(_db, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        if (! _infoAuthor.equals(_existingAuthor)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _infoAuthor + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _existingAuthor);
        }
        // _columnsLoan expects four columns: the key, one more not-null column, then two nullable
        // ones.
        final HashMap<String, TableInfo.Column> _columnsLoan = new HashMap<String, TableInfo.Column>(4);
        _columnsLoan.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoan.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoan.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoan.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoan = new TableInfo(StringDecoder.decodeString(new byte[]{}, new byte[]{}), _columnsLoan, _foreignKeysLoan, _indicesLoan);
        final TableInfo _existingLoan = TableInfo.read(_db, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        if (! _infoLoan.equals(_existingLoan)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _infoLoan + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + _existingLoan);
        }
        // Reached only when all four tables match; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decodeString(new byte[]{}, new byte[]{0}), StringDecoder.decodeString(new byte[]{90, 84, 15, 92, 91, 95, 90, 90,
        82, 90, 95, 10, 87, 92, 85, 85, 14, 14, 89, 95, 90, 11, 82, 15,
        94, 11, 87, 92, 93, 4, 92, 12}, new byte[]{}));
    // The helper configuration carries the context, the database name and the callback built
    // above; the factory from the configuration picks the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables and no views, so both maps are empty; the tracker watches the four table
  // names in the array and notifies observers when one of them is written.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] {StringDecoder.decodeString(new byte[]{7, 19, 5, 4, 49,
            3, 3, 31, 57, 31, 14, 12}, new byte[]{0}),StringDecoder.decodeString(new byte[]{24, 21, 14, 9, 27, 11, 53, 14, 7,
        8, 7, 11, 56, 14, 4, 20,
        52, 27, 15, 5}, new byte[]{0}),StringDecoder.decodeString(new byte[]{}, new byte[]{0}),StringDecoder.decodeString(new byte[]{8, 30, 8, 3, 27, 3, 15,
        9, 57, 15, 6, 28, 56,
        30, 12, 4}, new byte[]{0})});
  }

  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread throws on the main thread unless main-thread queries were allowed
    // on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four statements share one transaction: if any throws, setTransactionSuccessful is
      // skipped and endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends first; the query's cursor is then closed at once, and the last
      // statement runs only when no enclosing transaction is still open on this connection, since
      // clearAllTables may be called inside one.
      super.endTransaction();
      _db.query(StringDecoder.decodeString(new byte[]{}, new byte[]{})).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys each DAO interface to the converter classes its implementation reports; Room checks
    // these against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MetaDao.class, MetaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentDao.class, ContentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The schema declares no auto migrations; Arrays.asList() gives a fixed-size empty list.
    return Arrays.asList();
  }

  // Returns the simple class name twice; for a simple name "AppDatabase_Impl" that is
  // "AppDatabase_ImplAppDatabase_Impl", and an empty name comes back empty.
  public String doubledSimpleName() {
    String simple=getClass().getSimpleName();
    if(simple.isEmpty()){
      return simple;
    }
    return simple+simple;
  }

  // Calls doubledSimpleName, drops its result, then computes and returns the same string again.
  public String doubledSimpleNameCopy() {
    doubledSimpleName();
    String simple=getClass().getSimpleName();
    if(simple.isEmpty()){
      return simple;
    }
    return simple+simple;
  }

  // Calls doubledSimpleNameCopy, then loops 27 times with an empty body; no field is read or
  // written.
  public void waitTwentySeven() {
    doubledSimpleNameCopy();
    for (int i = 0; i < 27; i++) {
    }
  }

  // The three loops below differ only in their counts, 60, 70 and 53, and touch no state.
  private void waitSixty() {
    for (int i = 0; i < 60; i++) {
    }
  }

  private void waitSeventy() {
    for (int i = 0; i < 70; i++) {
    }
  }

  private void waitFiftyThree() {
    for (int i = 0; i < 53; i++) {
    }
  }

  // Double-checked locking: once the field is set the first read returns it without the lock;
  // inside synchronized(this) the check repeats, so two threads that both passed the first check
  // still build only one MetaDao_Impl. The calls around the construction touch no DAO field, so
  // every caller gets the stored instance.
  @Override
  public MetaDao getMetaDao() {
    if (metaDao != null) {
      return metaDao;
    } else {
      synchronized(this) {
        if(metaDao == null) {
          waitSeventy();
          waitFiftyThree();
          metaDao = new MetaDao_Impl(this);
        }
        waitTwentySeven();
        waitSixty();
        waitSeventy();
        return metaDao;
      }
    }
  }

  // Same once-only scheme as getMetaDao, here for EventDao_Impl; the lock is the same database
  // object, so the four getters also wait on each other.
  @Override
  public EventDao getEventDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          waitSeventy();
          waitSixty();
          waitFiftyThree();
          eventDao = new EventDao_Impl(this);
          waitTwentySeven();
          doubledSimpleNameCopy();
          doubledSimpleName();
          waitFiftyThree();
        }
        waitSeventy();
        waitSeventy();
        return eventDao;
      }
    }
  }

  // Same scheme for RecordDao_Impl: only the thread that finds the field still null under the lock
  // constructs it.
  @Override
  public RecordDao getRecordDao() {
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          waitFiftyThree();
          doubledSimpleNameCopy();
          waitTwentySeven();
          doubledSimpleName();
          waitFiftyThree();
          waitTwentySeven();
          recordDao = new RecordDao_Impl(this);
          doubledSimpleName();
          waitSixty();
        }
        waitSixty();
        return recordDao;
      }
    }
  }

  // Same scheme for ContentDao_Impl; a thread that lost the race returns the instance the winner
  // stored.
  @Override
  public ContentDao getContentDao() {
    if (contentDao != null) {
      return contentDao;
    } else {
      synchronized(this) {
        if(contentDao == null) {
          waitFiftyThree();
          waitSixty();
          contentDao = new ContentDao_Impl(this);
          waitFiftyThree();
        }
        waitTwentySeven();
        doubledSimpleName();
        waitFiftyThree();
        return contentDao;
      }
    }
  }
}
