/*
 * Writes, deletes and observes user rows through the user DAO. A save reads the current row first,
 * then chooses between an insert and an update.
 */
package com.pririnix.cgs.base.db.room

import com.pririnix.cgs.base.db.room.dao.UserInfoDao
import com.pririnix.cgs.base.db.room.entity.UserInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import app.util.Logger2

class UserInfoRepository(private val userInfoDao: UserInfoDao) {

    suspend fun updateOrInsertUser(userInfo: UserInfo) {
        // Negative user ids are dropped without writing anything or reporting an error.
        if (userInfo.user_id < 0) {
            return
        }
        // Only the first emission is handled, and this call returns once it has been written.
        userInfoDao.queryUserInfoByUserId(userInfo.user_id).first().let {
            Logger2.log("update","update info")
            // A null first emission means no row exists yet, so the user is inserted; otherwise
            // the existing row is updated.
            if (it == null) {
                userInfoDao.insertUserInfo(userInfo)
            } else {
                userInfoDao.updateUserInfo(userInfo)
            }
        }
    }

    fun deleteUserById(userid: Long) {
        userInfoDao.deleteUser(userid)
    }

    fun getUserById(userid: Long): Flow<UserInfo?> {
        return userInfoDao.queryUserInfoByUserId(userid)
    }
}
