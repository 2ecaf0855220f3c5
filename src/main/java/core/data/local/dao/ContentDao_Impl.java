/*
 * Room's implementation of ContentDao, which declares no queries, so it only keeps the database it
 * was built with and needs no type converters.
 */
package core.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import screens.onboarding.wizard.steps.ContentDao;

public final class ContentDao_Impl implements ContentDao {
  private final RoomDatabase __db;

  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
