/*
 * Room delete-or-update adapter for PageEntry that binds all seven column values in the same order
 * as the insert adapter, then binds the id once more.
 */
package screens.onboarding.wizard.steps;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import outside.trigger.core.StringDecoder;
import core.base.types.PageEntry;

class PageDao_Impl$3 extends EntityDeletionOrUpdateAdapter<PageEntry> {
  @Override
  public void bind(SupportSQLiteStatement stmt, PageEntry value) {
    stmt.bindLong(1, value.id);
    if (value.name == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.name);
    }
    if (value.content == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.content);
    }
    stmt.bindLong(4, value.createdAt);
    stmt.bindLong(5, value.updatedAt);
    if (value.data == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindBlob(6, value.data);
    }
    final int _tmp;
    _tmp = value.enabled ? 1 : 0;
    stmt.bindLong(7, _tmp);
    // Placeholder 8 repeats the id after the seven column values, so the statement text must put
    // its row-matching parameter last for this order to line up.
    stmt.bindLong(8, value.id);
  }

  @Override
  public String createQuery() {
    return StringDecoder.decodeString(new byte[]{}, new byte[]{});
  }

  protected PageDao_Impl$3() {
    super(null);
  }
}
