/*
 * Bundles a table name, a selection and their DatabaseManager into one value; all three are set
 * once in the constructor and exposed as public final fields.
 */
package app.query.setup;

import selveren.zye.vasv.DatabaseManager;

/** A query on a table of DatabaseManager's database with a selection. */
public class QueryBuilder {
    public final String table;
    public final String selection;
    public final DatabaseManager manager;

    public QueryBuilder(String table, String selection, DatabaseManager manager) {
        this.table = table;
        this.selection = selection;
        this.manager = manager;
    }
}
