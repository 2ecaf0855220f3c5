/*
 * Keeps the DatabaseManager a migration runs against and provides the named steps that
 * DatabaseManager.migrateFrom calls. Every body is empty, so calling them in any order or number
 * leaves the database unchanged.
 */
package app.query.setup;

import selveren.zye.vasv.DatabaseManager;

/**
 * The schema steps DatabaseManager.migrateFrom runs, in its fixed order. The steps' work is not in the
 * tree (their statements would be hidden strings like the rest of the schema), so each step does nothing.
 */
public class SchemaBuilder {
    /**
     * Set at construction; no step reads it.
     */
    public final DatabaseManager manager;

    public SchemaBuilder(DatabaseManager manager) {
        this.manager = manager;
    }

    public void createSchema() {}
    public void build() {}
    public void createSchema2() {}
    public void buildSchema() {}
    public void buildRules() {}
    public void createTables() {}
    public void insertDefaultRows() {}
    public void configure() {}
    public void createSchema3() {}
    public void configure2() {}
    public void runQueries() {}
    public void runBatch() {}
    public void runSequence() {}
    public void runBatch2() {}
    public void invokeAll() {}
    public void reset() {}
}
