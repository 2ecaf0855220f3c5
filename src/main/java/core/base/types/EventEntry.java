package core.base.types;

import androidx.room.Entity;

/** The row EventDao inserts. Its table and columns are named only by hidden strings, so it has no known fields. */
@Entity
public class EventEntry {
}
