/*
 * A Room row joined to its record by recordId and keyed by id. The constructor fills every column,
 * so Room builds rows through it.
 */
package outside.trigger.core;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A note of a record (recordId). */
@Entity
public class Note {
    @PrimaryKey
    public long id;
    public long recordId;
    public String content;

    public Note(long id, long recordId, String content) {
        this.id = id;
        this.recordId = recordId;
        this.content = content;
    }
}
