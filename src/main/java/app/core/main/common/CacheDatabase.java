/*
 * Declares a Room database over three entity tables at schema version 1 without schema export and
 * with no DAO getters. The helpers form a chain over the class name: idle and warmUp reach
 * wrappedName, which calls prefixedName, which calls doubledSimpleName, each ignoring the inner
 * result.
 */
package app.core.main.common;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import core.base.types.ItemEntry;
import domain.data.model.Meta;
import domain.data.model.Page;

@Database(entities = {Page.class, ItemEntry.class, Meta.class}, exportSchema = false, version = 1)
public abstract class CacheDatabase extends RoomDatabase {

    // Returns the runtime simple name doubled, or empty when the name is empty; the prefixedName
    // call only runs the chain first.
    private String wrappedName() {
        prefixedName();
        String baseName;
        if ((baseName = getClass().getSimpleName()).isEmpty()) {
            return baseName;
        }
        return baseName + baseName;
    }

    private String prefixedName() {
        doubledSimpleName();
        String baseName;
        if ((baseName = getClass().getSimpleName()).isEmpty()) {
            return baseName;
        }
        return baseName + baseName;
    }

    private void warmUp() {

        int idx = 0;
        while (idx < 27) {
            idx++;
        }
        wrappedName();
    }

    public String doubledSimpleName() {
        String baseName;
        if ((baseName = getClass().getSimpleName()).isEmpty()) {
            return baseName;
        }
        return baseName + baseName;
    }

    public void idle() {
        wrappedName();

        for (int idx = 0; idx < 44; idx++) {
        }
    }

    private void spin() {

        for (int idx = 0; idx < 8; idx++) {
        }
    }
}
