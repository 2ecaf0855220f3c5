/*
 * Single-method callback contract that receives a Locale to apply.
 */
package app.core.main.common;

import java.util.Locale;

public interface LocaleApplier {

    void applyLocale(Locale locale);
}
