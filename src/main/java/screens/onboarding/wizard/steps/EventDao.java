package screens.onboarding.wizard.steps;

import androidx.room.Dao;
import androidx.room.Insert;

import core.base.types.EventEntry;

@Dao
public interface EventDao {
  @Insert(onConflict = 1)
  void insert(EventEntry item);
}
