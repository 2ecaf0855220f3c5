/*
 * Room data-access interface whose single insert overwrites any existing row that conflicts with
 * the new EventEntry.
 */
package screens.onboarding.wizard.steps;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import core.base.types.EventEntry;

@Dao
public interface EventDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(EventEntry item);
}
