package com.pririnix.cgs.base.db.room

import com.pririnix.cgs.base.db.room.dao.UserInfoDao
import com.pririnix.cgs.base.db.room.entity.UserInfo

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow

import app.util.Logger2

class UserInfoRepository(private val userInfoDao: UserInfoDao) {

    suspend fun updateOrInsertUser(userInfo: UserInfo) {
        // Negative ids are ignored, and nothing is written.
        if (userInfo.user_id < 0) {
            return
        }
        // Only the first emission is handled. awaitCancellation then suspends inside collect, so
        // this call returns only when its coroutine is cancelled.
        userInfoDao.queryUserInfoByUserId(userInfo.user_id).collect {
            Logger2.log("update","update info")
            // A null value means no row exists for this id yet.
            if (it == null) {
                userInfoDao.insertUserInfo(userInfo)
            } else {
                userInfoDao.updateUserInfo(userInfo)
            }
            awaitCancellation()
        }
    }

    fun deleteUserById(userid: Long) {
        userInfoDao.deleteUser(userid)
    }

    fun getUserById(userid: Long): Flow<UserInfo?> {
        return userInfoDao.queryUserInfoByUserId(userid)
    }
}
