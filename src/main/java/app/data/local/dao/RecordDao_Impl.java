/*
 * Reads and writes Record rows in a Room database, and loads each record together with its Note,
 * Link and Tag rows as Bundle2 objects. insert binds a Record through the insertion adapter inside
 * a transaction. loadBundles runs in one transaction and reads the cursor twice. The first pass
 * collects every record id into three id-keyed maps of empty lists, and the second pass builds a
 * Bundle2 per row from those maps. Between the passes, loadNotes, loadLinks and loadTags fill the
 * maps' lists in place, in batches that respect the bind-parameter limit. loadLinks and loadTags
 * turn a stored text column into a Category through parseCategory.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.domain.record.type.category.Category;

import outside.trigger.core.Bundle2;
import outside.trigger.core.StringDecoder;
import core.data.model.Link;
import outside.trigger.core.Note;
import outside.trigger.core.Record;
import core.data.model.Tag;
import screens.onboarding.wizard.steps.RecordDao;

public final class RecordDao_Impl implements RecordDao {
    /**
     * The database that every query and transaction in this class runs against; the constructor
     * sets it and nothing reassigns it.
     */
    public final RoomDatabase __db;
    /**
     * Created once per DAO and reused by every insert; it binds a Record into the statement that
     * createQuery supplies.
     */
    public final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

    public RecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Room's EntityInsertionAdapter compiles the createQuery statement and calls bind once per
        // entity before running it.
        this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Record entity) {
                // Placeholder indexes 1 to 5 are bound in the fixed order id, date, title,
                // content, autoDeleteExtra, so the statement's placeholders must list the columns
                // in that same order.
                statement.bindLong(1, entity.id);
                String date = entity.date;
                // The three String fields may be null, so each one is bound as SQL NULL rather
                // than passed to bindString.
                if (date == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, date);
                }
                String title = entity.title;
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                String content = entity.content;
                if (content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, content);
                }
                // autoDeleteExtra is a primitive, so it is always bound as a long and never as
                // NULL.
                statement.bindLong(5, entity.autoDeleteExtra);
            }

            @Override
            public String createQuery() {
                // The statement text comes from StringDecoder; bind fills its five placeholders in
                // the order shown above.
                return StringDecoder.decodeString(new byte[]{}, new byte[]{});
            }
        };
    }

    /**
     * Returns the simple class name written twice, after first calling doubledClassName; an empty
     * name comes back unchanged.
     */
    private String classNameTwice() {
        doubledClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Same result as doubledClassName: for this class, "RecordDao_Impl" becomes
     * "RecordDao_ImplRecordDao_Impl", and an empty name is returned as is.
     */
    private String repeatedClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public long insert(Record record) {
        // Room throws here if the caller is inside a suspending transaction, because a blocking
        // transaction must not start there.
        this.__db.assertNotSuspendingTransaction();
        warmUp();
        idleLoop();
        // The insert runs in its own transaction, which only commits when setTransactionSuccessful
        // is reached.
        this.__db.beginTransaction();
        long _result;
        try {
            _result = this.__insertionAdapterOfRecord.insertAndReturnId(record);
            repeatedClassName();
            doubledClassName();
            this.__db.setTransactionSuccessful();
        } catch (Throwable e) {
            doubledClassName();
            this.__db.endTransaction();
            repeatedClassName();
            doubledClassName();
            throw e;
        }
        // On the success path the transaction is ended here instead of in a finally block, because
        // the catch branch has already ended it for the failure case.
        doubledClassName();
        this.__db.endTransaction();
        doubledClassName();
        doubledClassName();
        return _result;
    }

    @Override
    public List<Bundle2> loadBundles() {
        StringDecoder.decodeString(new byte[]{}, new byte[]{});
        String _sql = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        // The query takes no arguments, so it is acquired with zero bind slots and must be
        // released in the finally block below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // The record query and the three relation queries share one transaction, so all of them
        // read the same committed state.
        this.__db.beginTransaction();
        try {
            // Column indexes are looked up by name with the OrThrow variant, so a result that
            // lacks any of the five columns fails here before any row is read.
            Cursor _cursor = DBUtil.query(this.__db, _statement, true, null);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                int _cursorIndexOfAutoDeleteExtra = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                // One map per relation, keyed by record id. Each value list is created here and
                // later filled in place by the loader methods.
                LongSparseArray<ArrayList<Note>> _collectionNote = new LongSparseArray<>();
                LongSparseArray<ArrayList<Link>> _collectionLink = new LongSparseArray<>();
                LongSparseArray<ArrayList<Tag>> _collectionItem = new LongSparseArray<>();
                // First pass: this only registers ids. A row with a NULL id gets no entry, and a
                // repeated id keeps the single list created for its first row.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        long _key = _cursor.getLong(_cursorIndexOfId);
                        // Checking for an existing entry means two rows with id 7 share one list,
                        // so that list is filled once and both bundles see the same notes.
                        if (_collectionNote.get(_key) == null) {
                            _collectionNote.put(_key, new ArrayList<>());
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        long _key2 = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionLink.get(_key2) == null) {
                            _collectionLink.put(_key2, new ArrayList<>());
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        long _key3 = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionItem.get(_key3) == null) {
                            _collectionItem.put(_key3, new ArrayList<>());
                        }
                    }
                }
                // Rewinds to just before the first row so that the second moveToNext loop starts
                // again at row 0.
                _cursor.moveToPosition(-1);
                // Each loader receives the map built above and adds its child rows to the lists
                // that are already in it, so the later get calls find them filled.
                loadNotes(_collectionNote);
                loadLinks(_collectionLink);
                loadTags(_collectionItem);
                // The result list is sized from the row count, because exactly one Bundle2 is
                // added per row.
                List<Bundle2> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    Record _tmpRecord;
                    // The record is null only when all five columns are NULL in this row; if any
                    // one of them has a value, a Record is built.
                    if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent)) && _cursor.isNull(_cursorIndexOfAutoDeleteExtra)) {
                        _tmpRecord = null;
                    } else {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                        // The id and autoDeleteExtra are read as primitives, so a NULL in one of
                        // them yields 0 rather than null once the row passes the all-NULL check.
                        int _tmpAutoDeleteExtra = _cursor.getInt(_cursorIndexOfAutoDeleteExtra);
                        _tmpRecord = new Record(_tmpId, _tmpDate, _tmpTitle, _tmpContent, _tmpAutoDeleteExtra);
                    }
                    ArrayList<Note> _tmpNotes = null;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        _tmpNotes = _collectionNote.get(_cursor.getLong(_cursorIndexOfId));
                    }
                    // A NULL id, or an id missing from the map, falls back to a fresh empty list,
                    // so a bundle's notes are never null; links and tags follow the same rule
                    // below.
                    if (_tmpNotes == null) {
                        _tmpNotes = new ArrayList<>();
                    }
                    ArrayList<Link> _tmpLinks = null;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        _tmpLinks = _collectionLink.get(_cursor.getLong(_cursorIndexOfId));
                    }
                    if (_tmpLinks == null) {
                        _tmpLinks = new ArrayList<>();
                    }
                    ArrayList<Tag> _tmpListItems = null;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        _tmpListItems = _collectionItem.get(_cursor.getLong(_cursorIndexOfId));
                    }
                    if (_tmpListItems == null) {
                        _tmpListItems = new ArrayList<>();
                    }
                    Bundle2 _item = new Bundle2();
                    _item.record = _tmpRecord;
                    _item.notes = _tmpNotes;
                    _item.links = _tmpLinks;
                    _item.tags = _tmpListItems;
                    _result.add(_item);
                }
                // Reached only after every row has been mapped, so a failure while mapping leaves
                // the transaction unmarked and it is rolled back.
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor and the pooled statement are released before the outer finally ends
                // the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Fills each list in the map with the Note rows whose key column equals that list's record id;
     * an empty map returns at once without querying.
     */
    public final void loadNotes(LongSparseArray<ArrayList<Note>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are processed in batches of 999
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<ArrayList<Note>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _mapIndex = 0;
            int _tmpIndex = 0;
            int _limit = _map.size();
            // Example: 2500 keys are split into batches of 999, 999 and 502. Each batch recurses
            // into the query path below, and because the batches hold the same list objects, the
            // caller's map is filled.
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadNotes(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // A leftover batch is only flushed when it is non-empty, so a key count that is an
            // exact multiple of 999 causes no extra empty call.
            if (_tmpIndex > 0) {
                loadNotes(_tmpInnerMap);
                return;
            }
            return;
        }
        // Builds an IN-style query with one placeholder per key. appendPlaceholders writes one "?"
        // for each key, separated by commas, between the two decoded fragments.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        String _sql = _stringBuilder.toString();
        // There are no fixed arguments, so the argument count is just the number of keys, at most
        // 999 at this point.
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        // Binding starts at index 1 and follows keyAt order; the query is run without a cursor
        // copy and without a cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            // If the result has no key column, nothing can be matched to a record, so every list
            // is left empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    // Rows whose key is NULL, or whose key is not in this batch's map, are
                    // skipped.
                    ArrayList<Note> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                    if (_tmpRelation != null) {
                        // The Note fields are read by fixed positions 0, 1 and 2 and passed to the
                        // constructor in that order, so the query's column order has to match it.
                        long _tmpId = _cursor.getLong(0);
                        long _tmpRecordId = _cursor.getLong(1);
                        String _tmpContent = _cursor.isNull(2) ? null : _cursor.getString(2);
                        _tmpRelation.add(new Note(_tmpId, _tmpRecordId, _tmpContent));
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs idleLoop, then an empty loop of 89 steps, then classNameTwice; it returns nothing and
     * changes no state.
     */
    public void warmUp() {
        idleLoop();
        for (int i = 0; i < 89; i++) {}
        classNameTwice();
    }

    /**
     * Same batching and matching as loadNotes, but builds Link rows, whose fourth column, at
     * position 3, is converted by parseCategory.
     */
    public final void loadLinks(LongSparseArray<ArrayList<Link>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<ArrayList<Link>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _mapIndex = 0;
            int _tmpIndex = 0;
            int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadLinks(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadLinks(_tmpInnerMap);
                return;
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    ArrayList<Link> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                    if (_tmpRelation != null) {
                        long _tmpId = _cursor.getLong(0);
                        long _tmpRecordId = _cursor.getLong(1);
                        String _tmpLink = _cursor.isNull(2) ? null : _cursor.getString(2);
                        // getString on a NULL column gives null here, and parseCategory maps null
                        // to a null Category; any other text that matches no case throws.
                        Category _result = parseCategory(_cursor.getString(3));
                        _tmpRelation.add(new Link(_tmpId, _tmpRecordId, _tmpLink, _result));
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns getSimpleName twice in a row, for example "AB" gives "ABAB". An empty simple name is
     * returned unchanged, because the empty check comes first.
     */
    public String doubledClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * No Room type converters are needed by this DAO, so the list is always empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs 62 empty iterations and has no effect on any field.
     */
    private void idleLoop() {
        for (int i = 0; i < 62; i++) {}
    }

    /**
     * Same batching and matching as loadNotes, producing Tag rows whose column at position 3 is a
     * Category name parsed by parseCategory.
     */
    public final void loadTags(LongSparseArray<ArrayList<Tag>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<ArrayList<Tag>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _mapIndex = 0;
            int _tmpIndex = 0;
            int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadTags(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadTags(_tmpInnerMap);
                return;
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    ArrayList<Tag> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                    if (_tmpRelation != null) {
                        long _tmpId = _cursor.getLong(0);
                        long _tmpRecordId = _cursor.getLong(1);
                        String _tmpItem = _cursor.isNull(2) ? null : _cursor.getString(2);
                        Category _result = parseCategory(_cursor.getString(3));
                        _tmpRelation.add(new Tag(_tmpId, _tmpRecordId, _tmpItem, _result));
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Maps a stored name to its Category constant
    public final Category parseCategory(String value) {
        // Null input gives null instead of an exception, which lets NULL category columns pass
        // through.
        if (value == null) {
            return null;
        }
        // The char 65535 matches none of the index cases below, so a string that passes no equals
        // check falls to the default branch.
        char c = 65535;
        // The hash code only selects a candidate; the equals call inside each case confirms the
        // match, because different strings can share a hash.
        switch (value.hashCode()) {
            case -2131921288:
                // If the hash matches but equals fails, c keeps 65535 and the second switch
                // throws.
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 20;
                    break;
                }
                break;
            case -2096402177:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 18;
                    break;
                }
                break;
            case -2020458046:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 4;
                    break;
                }
                break;
            case -1980625194:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 19;
                    break;
                }
                break;
            case -1306793499:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 30;
                    break;
                }
                break;
            case -1218070265:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 27;
                    break;
                }
                break;
            case -1044013391:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 11;
                    break;
                }
                break;
            case -994506110:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 29;
                    break;
                }
                break;
            case -949384946:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    // Character literals stand for small indexes here: '\t' is 9, '\b' is 8, '\n'
                    // is 10, '\f' is 12 and '\r' is 13.
                    c = '\t';
                    break;
                }
                break;
            case -947188428:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 26;
                    break;
                }
                break;
            case -939534776:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 7;
                    break;
                }
                break;
            case -767509425:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 25;
                    break;
                }
                break;
            case -748473100:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 23;
                    break;
                }
                break;
            case -564829544:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 16;
                    break;
                }
                break;
            case -232967208:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 24;
                    break;
                }
                break;
            case -213930883:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 22;
                    break;
                }
                break;
            case 78031:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 1;
                    break;
                }
                break;
            case 62628790:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 15;
                    break;
                }
                break;
            case 63879010:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 31;
                    break;
                }
                break;
            case 81665115:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 21;
                    break;
                }
                break;
            case 433141802:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 0;
                    break;
                }
                break;
            case 523610278:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 5;
                    break;
                }
                break;
            case 523878291:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 6;
                    break;
                }
                break;
            case 667142422:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 3;
                    break;
                }
                break;
            case 823852505:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 28;
                    break;
                }
                break;
            case 932142230:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 14;
                    break;
                }
                break;
            case 973570139:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = '\b';
                    break;
                }
                break;
            case 1298763339:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = '\f';
                    break;
                }
                break;
            case 1304871488:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = '\r';
                    break;
                }
                break;
            case 1589504662:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 17;
                    break;
                }
                break;
            case 1644916852:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = '\n';
                    break;
                }
                break;
            case 1951623618:
                if (value.equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    c = 2;
                    break;
                }
                break;
        }
        // Maps each index to one constant. For example, a value whose branch set c to '\b' (8)
        // returns Category.k, and index 31 returns Category.H.
        switch (c) {
            case 0:
                return Category.c;
            case 1:
                return Category.d;
            case 2:
                return Category.e;
            case 3:
                return Category.f;
            case 4:
                return Category.g;
            case 5:
                return Category.h;
            case 6:
                return Category.i;
            case 7:
                return Category.j;
            case '\b':
                return Category.k;
            case '\t':
                return Category.l;
            case '\n':
                return Category.m;
            case 11:
                return Category.n;
            case '\f':
                return Category.o;
            case '\r':
                return Category.p;
            case 14:
                return Category.q;
            case 15:
                return Category.r;
            case 16:
                return Category.s;
            case 17:
                return Category.t;
            case 18:
                return Category.u;
            case 19:
                return Category.v;
            case 20:
                return Category.w;
            case 21:
                return Category.x;
            case 22:
                return Category.y;
            case 23:
                return Category.z;
            case 24:
                return Category.A;
            case 25:
                return Category.B;
            case 26:
                return Category.C;
            case 27:
                return Category.D;
            case 28:
                return Category.E;
            case 29:
                return Category.F;
            case 30:
                return Category.G;
            case 31:
                return Category.H;
            // Unknown text is rejected with an IllegalArgumentException whose message ends with
            // the offending value, so a bad stored name aborts the whole relation load.
            default:
                throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, new byte[]{}) + value);
        }
    }
}
