package domain.data.model;

import androidx.room.Entity;

/** Its table and columns are named only by hidden strings, so it has no known fields. */
@Entity
public class Page {
}
