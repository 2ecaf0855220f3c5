package model.access.queries.dao;

import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of ExtraDao: with no queries, it needs no type converters.
 */
public final class ExtraDao_Impl implements ExtraDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
