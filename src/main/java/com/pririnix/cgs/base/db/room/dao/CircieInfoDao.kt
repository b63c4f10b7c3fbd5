/*
 * Reads and writes circle_info rows through Room. Inserts overwrite on a matching circle_id, and
 * reads return Flows that emit again after each write to the table.
 */
package com.pririnix.cgs.base.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pririnix.cgs.base.db.room.entity.CircleInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface CircieInfoDao {

    /**
     * With REPLACE, an existing row with the same circle_id is removed first, so every column is
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCircleInfo(circle: CircleInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCircleList(circle: List<CircleInfo>)

    @Query("select * from circle_info")
    fun queryAllCircleInfo(): Flow<List<CircleInfo>>

    /**
     * Emits null while no row has this id, then emits again when circle_info changes.
     */
    @Query("select * from circle_info where circle_id=:circleid")
    fun queryCircleInfoById(circleid: String): Flow<CircleInfo?>

    @Query("DELETE FROM circle_info")
    fun deleteAllCircleInfo()

    @Query("DELETE FROM circle_info WHERE circle_id=:circleid")
    fun deleteCircle(circleid: String)

}
