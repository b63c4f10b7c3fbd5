/*
 * Stores and observes user_info rows keyed by user_id. Inserts replace an existing row, and the
 * lookup is a Flow that re-emits after writes to the table.
 */
package com.pririnix.cgs.base.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pririnix.cgs.base.db.room.entity.UserInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface UserInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserInfo(user: UserInfo)

    /**
     * Update matches rows only by the primary key user_id, so with no existing row for that id
     * nothing is written, unlike insertUserInfo.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend  fun updateUserInfo(user: UserInfo)

    @Query("select * from user_info where user_id=:userid")
    fun queryUserInfoByUserId(userid: Long): Flow<UserInfo?>

    @Query("DELETE FROM user_info WHERE user_id=:userid")
    fun deleteUser(userid: Long)

}
