/*
 * A Room database of PageEntry rows only, at version 1, with no schema file exported.
 */
package storage.room.local.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import core.base.types.PageEntry;

@Database(entities = PageEntry.class, exportSchema = false, version = 1)
public abstract class PageDatabase extends RoomDatabase {
}
