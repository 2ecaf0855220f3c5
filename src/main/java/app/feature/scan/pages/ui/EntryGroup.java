/*
 * Collects named entries, extra entries and string tags under a title. Each incoming string passes
 * through PathUtils.trimSlashes before it is stored. Callers fill the group through the add
 * methods and read it back through the getters, which return the live lists themselves.
 */
package app.feature.scan.pages.ui;

import app.files.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class EntryGroup {
    public String title;
    public final List<String> tags;
    public final List<Entry> entries;
    public final List<Entry> extras;

    public EntryGroup(String title) {
        this.title = title;
        // Replaces the raw title assigned just above, so the stored title is the trimmed form.
        this.title = PathUtils.trimSlashes(title);

        this.tags = new ArrayList<>();
        this.entries = new ArrayList<>();
        this.extras = new ArrayList<>();
    }

    private void warmUp() {
        int i = 0;
        while (i < 45) {
            i++;
        }
        getClassTag();
    }

    public String getClassTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    /**
     * Entries keep the order of the calls. Duplicate names are kept, because the list is never
     * searched before adding.
     */
    public final void addEntry(String name, EntryCallback callback) {
        name = PathUtils.trimSlashes(name);
        entries.add(new Entry(name, callback));
    }

    public final void addExtra(String name, EntryCallback callback) {
        name = PathUtils.trimSlashes(name);
        extras.add(new Entry(name, callback));
    }

    public final void addTag(String tag) {
        tag = PathUtils.trimSlashes(tag);
        tags.add(tag);
    }

    public List<Entry> getEntries() { return this.entries; }

    public List<Entry> getExtras() { return this.extras; }

    public List<String> getTags() { return this.tags; }

    public String getTitle() { return this.title; }
}
