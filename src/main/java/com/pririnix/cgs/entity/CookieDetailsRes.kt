/*
 * Holds two lists of inner log entries; an entry shows a fixed fallback label when its title is
 * null.
 */
package com.pririnix.cgs.entity

class CookieDetailsRes {
    var logs = ArrayList<LogsEntity>()
    var log = ArrayList<LogsEntity>()

    inner class LogsEntity {
        var create_at = 0
        var title: String? = null
        var quantity = 0
        var points = 0
        var kind = 0
        val showLogTitle: String
            get() = title ?: "未知类型"
    }
}
