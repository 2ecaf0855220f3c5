/*
 * Declares a Room database with four entity tables at schema version 1 and no exported schema;
 * Room generates the subclass that implements the four DAO getters. The remaining public methods
 * read only the class name and run counting loops.
 */
package app.core.main.common;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import screens.onboarding.wizard.steps.ContentDao;
import screens.onboarding.wizard.steps.EventDao;
import screens.onboarding.wizard.steps.MetaDao;
import screens.onboarding.wizard.steps.RecordDao;

import core.data.model.Link;
import outside.trigger.core.Note;
import outside.trigger.core.Record;
import core.data.model.Tag;

@Database(entities = {Note.class, Link.class, Record.class, Tag.class}, exportSchema = false, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    // Room implements these getters.
    public abstract ContentDao getContentDao();
    public abstract RecordDao getRecordDao();
    public abstract MetaDao getMetaDao();
    public abstract EventDao getEventDao();

    // Returns the runtime simple name twice, or the empty string unchanged: a class named
    // AppDatabase yields AppDatabaseAppDatabase, while an instance built by Room reports its
    // generated subclass's name.
    public String doubledSimpleName() {
        String baseName;
        if ((baseName = getClass().getSimpleName()).isEmpty()) {
            return baseName;
        }
        return baseName + baseName;
    }

    // Calls idle() before its own loop.
    public void warmUp() {
        idle();

        for (int idx = 0; idx < 44; idx++) {
        }
    }

    public void reset() {
        doubledSimpleName();

        for (int idx = 0; idx < 65; idx++) {
        }
    }

    private void idle() {

        for (int idx = 0; idx < 96; idx++) {
        }
    }

    public void pause() {

        int idx = 0;
        while (idx < 24) {
            idx++;
        }
    }
}
