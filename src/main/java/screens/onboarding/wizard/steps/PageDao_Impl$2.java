package screens.onboarding.wizard.steps;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import core.base.types.EncodedStrings;
import core.base.types.PageEntry;

class PageDao_Impl$2 extends EntityDeletionOrUpdateAdapter<PageEntry> {
  @Override
  public String createQuery() {
    return EncodedStrings.decodeString(new byte[]{}, new byte[]{});
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PageEntry value) {
    stmt.bindLong(1, value.id);
  }

  protected PageDao_Impl$2() {
    super(null);
  }
}
