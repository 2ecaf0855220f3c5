/*
 * A Room row keyed by id, holding a name, text content, two long stamps, raw bytes and an enabled
 * flag.
 */
package core.base.types;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PageEntry {
    @PrimaryKey
    public long id;
    public String name;
    public String content;
    public long createdAt;
    public long updatedAt;
    public byte[] data;
    public boolean enabled;
}
