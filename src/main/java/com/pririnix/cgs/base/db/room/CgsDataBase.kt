/*
 * Declares the Room database holding the user and circle tables and hands out one shared instance
 * of it. The DAOs come from this instance, and the repositories wrap those DAOs.
 */
package com.pririnix.cgs.base.db.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.pririnix.cgs.base.db.room.dao.CircieInfoDao
import com.pririnix.cgs.base.db.room.dao.UserInfoDao
import com.pririnix.cgs.base.db.room.entity.CircleInfo
import com.pririnix.cgs.base.db.room.entity.UserInfo

@Database(entities = [UserInfo::class, CircleInfo::class], version = 1,exportSchema = false)
abstract class CgsDataBase:RoomDatabase() {

    abstract  fun circleInfoDao():CircieInfoDao
    abstract  fun userInfoDao():UserInfoDao

    companion object{
        /**
         * Volatile makes an instance assigned on one thread visible to the unlocked read on other
         * threads.
         */
        @Volatile
        private var INSTANCE:CgsDataBase? = null
        fun getDataBase(context: Context):CgsDataBase {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // This second check inside the lock stops two threads that both saw null from each
                // building a database.
                INSTANCE?.let { return it }
                // The application context is used so that the singleton does not hold on to the
                // caller's activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    CgsDataBase::class.java,
                    "cgs_database"
                ).build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
