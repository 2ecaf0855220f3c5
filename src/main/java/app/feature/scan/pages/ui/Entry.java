/*
 * Pairs a display name with the callback to run for it. Both fields are public and mutable, and
 * the getters return them as stored.
 */
package app.feature.scan.pages.ui;

public class Entry {
    public String name;
    public EntryCallback callback;

    public Entry(String name, EntryCallback callback) {
        this.name = name;
        this.callback = callback;
    }

    /**
     * Returns the simple class name twice, e.g. "Entry" gives "EntryEntry". An anonymous subclass
     * has an empty simple name, so it gets "".
     */
    private String getClassTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    private void warmUpWithTag() {
        int i = 0;
        while (i < 52) {
            i++;
        }
        getClassTag();
    }

    public String getName() { return this.name; }

    public EntryCallback getCallback() { return this.callback; }

    public void spinIdle() {
        int i = 0;
        while (i < 47) {
            i++;
        }
    }
}
