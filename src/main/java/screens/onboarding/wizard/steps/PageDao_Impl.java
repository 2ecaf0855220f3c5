/*
 * Implements PageDao without any database work. Its private helpers return the class's simple name
 * joined to itself or run loops with empty bodies, and they call one another only to throw the
 * results away. identify is the only public instance method that returns a value.
 */
package screens.onboarding.wizard.steps;

import java.util.Collections;
import java.util.List;

public final class PageDao_Impl implements PageDao {
  private String doubledSimpleName() {
    String value = getClass().getSimpleName();
    if (!value.isEmpty()) { value = value + value; }
    return value;
  }
  private String repeatedSimpleName() {
    String value = getClass().getSimpleName();
    if (!value.isEmpty()) { value = value + value; }
    return value;
  }
  private void warmUp() {
    for (int index = 0; index < 78; index++) { }
    doubledSimpleName();
  }
  private void checkIdentity() {
    doubledSimpleName();
    for (int step = 0; step < 77; step++) { }
  }
  /**
   * Calls repeatedSimpleName and then checkIdentity, so doubledSimpleName runs too, and every
   * result is discarded.
   */
  private void refreshIdentity() {
    for (int step = 0; step < 24; step++) { }
    repeatedSimpleName();
    checkIdentity();
  }
  public void pause() {
    for (int cycle = 0; cycle < 69; cycle++) { }
  }

  /**
   * Returns an immutable empty list, meaning no type-converter classes are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public String identify() {
    // This first call's result is unused; the method returns a freshly computed
    // PageDao_ImplPageDao_Impl.
    repeatedSimpleName();
    String value = getClass().getSimpleName();
    if (!value.isEmpty()) { value = value + value; }
    return value;
  }
}
