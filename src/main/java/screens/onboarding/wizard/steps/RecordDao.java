/*
 * A Room DAO for Record: insert returns the new row's id, and loadBundles returns each record with
 * its children.
 */
package screens.onboarding.wizard.steps;

import androidx.room.Dao;

import java.util.List;

import outside.trigger.core.Bundle2;
import outside.trigger.core.Record;

@Dao
public interface RecordDao {
  long insert(Record record);

  List<Bundle2> loadBundles();
}
