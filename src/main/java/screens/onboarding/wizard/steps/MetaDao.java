/*
 * A Room DAO with no queries; Room's MetaDao_Impl implements it.
 */
package screens.onboarding.wizard.steps;

import androidx.room.Dao;

@Dao
public interface MetaDao {
}
