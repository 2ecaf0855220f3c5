/*
 * Room insertion adapter that copies an ItemEntry into a compiled statement built from the text
 * createQuery returns; Room calls bind once for each entity it inserts.
 */
package screens.onboarding.wizard.steps;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import outside.trigger.core.StringDecoder;
import core.base.types.ItemEntry;

class ItemDao_Impl$1 extends EntityInsertionAdapter<ItemEntry> {
  @Override
  public void bind(SupportSQLiteStatement stmt, ItemEntry value) {
    // Placeholders are 1-based and must follow the column order of the statement text: id, name,
    // createdAt, updatedAt.
    stmt.bindLong(1, value.id);
    // Only name can be null here, so it alone gets an explicit NULL bind.
    if (value.name == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.name);
    }
    stmt.bindLong(3, value.createdAt);
    stmt.bindLong(4, value.updatedAt);
  }

  @Override
  public String createQuery() {
    return StringDecoder.decodeString(new byte[]{}, new byte[]{});
  }

  protected ItemDao_Impl$1() {
    super(null);
  }
}
