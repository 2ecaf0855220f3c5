/*
 * Holds one lazily created manager that opens a Room CacheDatabase under a name decoded when the
 * class loads. getInstance creates the instance on the first call that passes a non-null context.
 * The constructor builds the database at once through initDatabase, so the database field is set
 * before getInstance returns. The other helpers only return the runtime class name doubled or
 * count through empty loops, and none of them touches the database field.
 */
package selveren.zye.vasv;

import android.content.Context;

import androidx.room.Room;

import app.core.main.common.CacheDatabase;

import outside.trigger.core.StringDecoder;

public class CacheDatabaseManager {

    public static final String databaseName = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    public static final String simpleName = CacheDatabaseManager.class.getSimpleName();
    public CacheDatabase database;
    public static CacheDatabaseManager instance;

    public CacheDatabaseManager(Context context) {
        initDatabase(context);
    }

    public static CacheDatabaseManager getInstance(Context context) {
        // A null context before any instance exists makes this return null; once the instance
        // exists, the context passed later is ignored.
        if (instance == null && context != null) {
            instance = new CacheDatabaseManager(context);
        }
        return instance;
    }

    private void warmUpCache() {
        for (int k = 0; k < 40; k++) {}
        this.baseName();
    }

    private String doubledName() {
        String s = this.getClass().getSimpleName();
        // For the runtime class CacheDatabaseManager this returns
        // "CacheDatabaseManagerCacheDatabaseManager", and an empty simple name stays empty.
        return s.isEmpty() ? s : s + s;
    }

    private void spinCache() {
        for (int k = 0; k < 47; k++) {}
    }

    public String chainedName() {
        this.baseName();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String baseName() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String wrappedName() {
        this.chainedName();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public void idleCache() {
        for (int k = 0; k < 18; k++) {}
    }

    public final void initDatabase(Context context) {
        database = Room.databaseBuilder(context, CacheDatabase.class, databaseName)
                .build();
    }
}
