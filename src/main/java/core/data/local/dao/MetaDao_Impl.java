package core.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import screens.onboarding.wizard.steps.MetaDao;

/**
 * Room's implementation of MetaDao: no queries, so it holds only its database and needs no type
 * converters.
 */
public final class MetaDao_Impl implements MetaDao {
  private final RoomDatabase __db;

  public MetaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
