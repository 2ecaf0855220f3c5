/*
 * Keeps one DatabaseManager that owns the app's Room AppDatabase and hands out its DAOs and
 * QueryBuilder instances. getInstance builds that instance on the first call and throws if no
 * context is given then. The constructor stores the context and then builds the database under a
 * name decoded from a fixed byte array. Every DAO getter goes through getDatabase, which rebuilds
 * the database when the field is null. migrateFrom drives a SchemaBuilder created over another
 * manager through a fixed sequence of calls, and the class-name and counting helpers are
 * interleaved between those calls.
 */
package selveren.zye.vasv;

import android.content.Context;

import androidx.room.Room;

import app.core.main.common.AppDatabase;

import screens.onboarding.wizard.steps.ContentDao;
import screens.onboarding.wizard.steps.MetaDao;
import screens.onboarding.wizard.steps.RecordDao;
import screens.onboarding.wizard.steps.EventDao;

import outside.trigger.core.StringDecoder;

import app.query.setup.SchemaBuilder;
import app.query.setup.QueryBuilder;

public class DatabaseManager {

    public Context context;
    public static DatabaseManager instance;
    public AppDatabase database;

    public DatabaseManager(Context context) {
        this.context = context;
        database = buildDatabase();
    }

    /**
     * Once the instance is created it is returned for any argument, including null; only a null
     * context before the first instance throws, with a decoded message.
     */
    public static DatabaseManager getInstance(Context context) throws Exception {
        if (instance == null) {
            if (context != null) {
                instance = new DatabaseManager(context);
            } else {
                throw new Exception(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            }
        }
        return instance;
    }

    private String describeSelf() {
        this.classNameDoubled(); String n = this.getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public AppDatabase buildDatabase() {
        // This reads the context the constructor assigned, so it must run after that assignment,
        // as the constructor arranges.
        Context ctx = this.context; stall(); stall();
        this.classNameDoubled();
        byte[] nameBytes = {12, 22, 27, 66, 10, 14, 24, 64, 21, 8, 14, 0, 9, 15, 31, 72, 15, 13};
        selfLabel(); pauseBriefly(); stall(); pauseBriefly();
        String databaseName = StringDecoder.decodeString(nameBytes, new byte[]{});
        simpleLabel();
        AppDatabase db = Room.databaseBuilder(ctx, AppDatabase.class, databaseName).build();
        pauseBriefly(); simpleLabel(); stall();
        return db;
    }

    public AppDatabase getDatabase() {
        AppDatabase var = this.database; this.simpleLabel();
        // If the public database field has been set to null, a new database is built and stored in
        // its place.
        if (var != null) return var;
        database = buildDatabase();
        return database;
    }

    public String classNameDoubled() {
        String n = this.getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public final void migrateFrom(final DatabaseManager other) {
        // The builder receives the other manager, and its methods run in this order: createSchema,
        // build, createSchema2, buildSchema, buildRules, createTables, insertDefaultRows,
        // configure, createSchema3, configure2, runQueries, runBatch, runSequence, runBatch2,
        // invokeAll, reset. The name and loop helpers called in between return values that are
        // discarded.
        final SchemaBuilder builder = new SchemaBuilder(other);
        this.simpleLabel(); builder.createSchema();
        this.classNameDoubled(); builder.build();
        this.classNameDoubled(); describeSelf(); builder.createSchema2();
        this.classNameDoubled(); pauseBriefly(); builder.buildSchema();
        builder.buildRules(); stall(); stall();
        selfLabel(); builder.createTables(); simpleLabel(); this.classNameDoubled();
        builder.insertDefaultRows(); this.classNameDoubled(); builder.configure();
        describeSelf(); pauseBriefly(); stall(); builder.createSchema3();
        selfLabel(); builder.configure2(); simpleLabel(); selfLabel();
        this.classNameDoubled(); builder.runQueries(); builder.runBatch();
        stall(); simpleLabel(); builder.runSequence(); builder.runBatch2();
        describeSelf(); this.classNameDoubled(); builder.invokeAll();
        describeSelf(); selfLabel(); builder.reset(); selfLabel();
        stall(); pauseBriefly();
    }

    /**
     * Static form of migrateFrom; DatabaseInitTask passes the same manager as both arguments.
     */
    public static void migrate(final DatabaseManager main, final DatabaseManager other) {
        main.migrateFrom(other);
    }

    public String selfLabel() {
        simpleLabel();
        String n = this.getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String simpleLabel() {
        String n = this.getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public RecordDao getRecordDao() {
        return getDatabase().getRecordDao();
    }

    public EventDao getEventDao() { return getDatabase().getEventDao(); }
    public ContentDao getContentDao() { return getDatabase().getContentDao(); }
    public MetaDao getMetaDao() { return getDatabase().getMetaDao(); }

    public final QueryBuilder newQuery(final String table, final String selection) { return new QueryBuilder(table, selection, this); }
    public final QueryBuilder newKeyedQuery(final String table, final String selection, final String c) { return new QueryBuilder(table, selection, this); }
    public final QueryBuilder newPagedQuery(final String table, final String selection, final String c, final int p) { return new QueryBuilder(table, selection, this); }

    public void pauseBriefly() { for (int i = 0; i < 73; i++) {} }
    public void stall() { for (int i = 0; i < 82; i++) {} }
}
