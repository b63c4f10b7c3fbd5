/*
 * Converts feed posts into stored circle rows and passes reads and deletes straight through to the
 * circle DAO. Reads return Flows, which emit again whenever the table changes.
 */
package com.pririnix.cgs.base.db.room

import com.pririnix.cgs.base.db.room.dao.CircieInfoDao
import com.pririnix.cgs.base.db.room.entity.CircleInfo
import com.pririnix.cgs.entity.PostNew

import kotlinx.coroutines.flow.Flow

class CircleInfoRepository(private val circleInfoDao: CircieInfoDao) {

    suspend fun insertCircleList(postNews: List<PostNew>) {
        val arrayList = ArrayList<CircleInfo>()
        postNews.forEach {
            // Each post keeps only its id, like flag, like count and comment count, and the whole
            // list is written in one DAO call.
            arrayList.add(CircleInfo(it.id,it.is_like,it.counts.likes,it.counts.comments))
        }
        circleInfoDao.insertCircleList(arrayList)
    }

    suspend fun updateOrInsertUser(circleInfo: CircleInfo) {
        circleInfoDao.insertCircleInfo(circleInfo)
    }

    fun deleteAllCircle() {
        circleInfoDao.deleteAllCircleInfo()
    }

    fun deleteUserById(cirid: String) {
        circleInfoDao.deleteCircle(cirid)
    }

    fun getAllCircle():Flow<List<CircleInfo>> {
        return circleInfoDao.queryAllCircleInfo()
    }

    /**
     * The Flow emits null while no row with this id exists.
     */
    fun getCircleById(cirid: String): Flow<CircleInfo?> {
        return circleInfoDao.queryCircleInfoById(cirid)
    }
}
