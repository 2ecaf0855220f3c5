package core.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import core.base.types.EventEntry;
import screens.onboarding.wizard.steps.EventDao;

public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // The INSERT would name the event table and its columns, which the tree gives only as hidden
  // strings (AppDatabase_Impl's schema): the insert stops here.
  @Override
  public void insert(EventEntry item) {
    throw new UnsupportedOperationException();
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
