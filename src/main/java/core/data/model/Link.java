/*
 * A Room row tying one link string to a record through recordId, keyed by id. The constructor
 * fills every column, so Room builds rows through it.
 */
package core.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import common.domain.record.type.category.Category;

/** A link of a record (recordId), with its category. */
@Entity
public class Link {
    @PrimaryKey
    public long id;
    public long recordId;
    public String link;
    public Category category;

    public Link(long id, long recordId, String link, Category category) {
        this.id = id;
        this.recordId = recordId;
        this.link = link;
        this.category = category;
    }
}
