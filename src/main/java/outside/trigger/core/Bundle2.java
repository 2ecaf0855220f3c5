/*
 * A plain holder with public fields and no logic; whoever loads it fills all four fields.
 */
package outside.trigger.core;

import java.util.List;

import core.data.model.Link;
import core.data.model.Tag;

/** A record with its notes, links and tags, as RecordDao.loadBundles gives them. */
public class Bundle2 {
    public Record record;
    public List<Note> notes;
    public List<Link> links;
    public List<Tag> tags;
}
