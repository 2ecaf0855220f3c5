/*
 * Implements the empty ItemDao without any database work: every method either returns the class's
 * simple name joined to itself, runs a loop with an empty body, or returns an empty list.
 */
package screens.onboarding.wizard.steps;

import java.util.Collections;
import java.util.List;

public final class ItemDao_Impl implements ItemDao {
  /**
   * Calls getDoubledClassName and throws its result away, then computes the same doubled name
   * again.
   */
  private String describeTwice() {
    getDoubledClassName();
    String value = getClass().getSimpleName();
    // Example: the simple name ItemDao_Impl becomes ItemDao_ImplItemDao_Impl; an empty simple name
    // stays empty, because the check skips the join.
    if (!value.isEmpty()) { value = value + value; }
    return value;
  }
  private String doubledSimpleName() {
    String value = getClass().getSimpleName();
    if (!value.isEmpty()) { value = value + value; }
    return value;
  }
  private void idle() {
    for (int index = 0; index < 95; index++) { }
  }
  public void pause() {
    for (int step = 0; step < 13; step++) { }
  }
  public void touch() {
    // The doubled name is computed and discarded, so it has no effect on the loop that follows.
    doubledSimpleName();
    for (int index = 0; index < 95; index++) { }
  }

  /**
   * Returns an immutable empty list, meaning this DAO requires no type-converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public String getDoubledClassName() {
    String value = getClass().getSimpleName();
    if (!value.isEmpty()) { value = value + value; }
    return value;
  }

  public String getSimpleTag() {
    String value = getClass().getSimpleName();
    if (!value.isEmpty()) { value = value + value; }
    return value;
  }
}
