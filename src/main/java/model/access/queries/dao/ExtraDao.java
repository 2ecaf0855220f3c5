/*
 * A Room DAO that declares no queries; ExtraDao_Impl implements it.
 */
package model.access.queries.dao;

import androidx.room.Dao;

@Dao
public interface ExtraDao {
}
