package model.access.queries.dao;

import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of MainDao: with no queries, it needs no type converters.
 */
public final class MainDao_Impl implements MainDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
