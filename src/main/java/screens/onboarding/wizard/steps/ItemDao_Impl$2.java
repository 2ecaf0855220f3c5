/*
 * Room delete-or-update adapter for ItemEntry that binds only the id to placeholder 1, so its
 * statement can match rows by that key alone.
 */
package screens.onboarding.wizard.steps;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import outside.trigger.core.StringDecoder;
import core.base.types.ItemEntry;

class ItemDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ItemEntry> {
  @Override
  public String createQuery() {
    return StringDecoder.decodeString(new byte[]{}, new byte[]{});
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ItemEntry value) {
    stmt.bindLong(1, value.id);
  }

  protected ItemDao_Impl$2() {
    super(null);
  }
}
