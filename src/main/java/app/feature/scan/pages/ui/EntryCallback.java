package app.feature.scan.pages.ui;

/** The callback an {@link Entry} carries; callers use it as a type only. */
public interface EntryCallback {
}
