/*
 * A Room row tying one tag string to a record through recordId, keyed by id. The constructor fills
 * every column, so Room builds rows through it.
 */
package core.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import common.domain.record.type.category.Category;

/** A tag of a record (recordId), with its category. */
@Entity
public class Tag {
    @PrimaryKey
    public long id;
    public long recordId;
    public String item;
    public Category category;

    public Tag(long id, long recordId, String item, Category category) {
        this.id = id;
        this.recordId = recordId;
        this.item = item;
        this.category = category;
    }
}
