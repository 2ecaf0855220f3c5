/*
 * Inserts EventEntry rows inside a Room transaction, through an insertion adapter that takes its
 * SQL from StringDecoder and binds no values. insert blocks the calling thread, and no type
 * converters are needed.
 */
package core.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import core.base.types.EventEntry;
import outside.trigger.core.StringDecoder;
import screens.onboarding.wizard.steps.EventDao;

public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventEntry> __insertionAdapterOfEventEntry;

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntry = new EntityInsertionAdapter<EventEntry>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decodeString(new byte[]{}, new byte[]{});
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntry value) {
      }
    };
  }

  @Override
  public void insert(final EventEntry item) {
    // Room throws here when a suspending transaction is open, because this blocking call could not
    // join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventEntry.insert(item);
      // Success is marked only after the insert returns, so if the insert throws, the finally
      // block ends the transaction without committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
