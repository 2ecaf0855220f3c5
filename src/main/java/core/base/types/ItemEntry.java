/*
 * A Room row keyed by id, with a name and two long stamps, createdAt and updatedAt.
 */
package core.base.types;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ItemEntry {
    @PrimaryKey
    public long id;
    public String name;
    public long createdAt;
    public long updatedAt;
}
