/*
 * A Room row for one record, keyed by id, with its date kept as a String and an int
 * autoDeleteExtra. Bundle2 gathers its notes, links and tags.
 */
package outside.trigger.core;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Record {
    @PrimaryKey
    public long id;
    public String date;
    public String title;
    public String content;
    public int autoDeleteExtra;

    public Record(long id, String date, String title, String content, int autoDeleteExtra) {
        this.id = id;
        this.date = date;
        this.title = title;
        this.content = content;
        this.autoDeleteExtra = autoDeleteExtra;
    }
}
