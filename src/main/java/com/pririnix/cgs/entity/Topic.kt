/*
 * A topic entry with identity, type, title, targets, image, machine id and optional filter and
 * sort lists. Its toString prints only five of these fields.
 */
package com.pririnix.cgs.entity

import app.helper.NoticeUrls

class Topic {
    var id: Long = 0
    var type = 0
    var title: String? = null
    var target: String? = null
    var target_uri: String? = null
    var image: String? = null
    var machine_id = 0
    var filters: List<Filter>? = null
    var sorts: List<Sort>? = null

    override fun toString(): String {
        return "id=[" + id + "]," +
                "type=[" + type + "]," +
                "title=[" + title + "]," +
                "target=[" + target + "]," +
                "image=[" + image + "]"
    }

    /**
     * Is "" when target_uri is null. Otherwise it is target_uri passed through
     * NoticeUrls.appendTitleParam with the title, using "" for a null title.
     */
    val targetUriWithTitle: String
        get() = target_uri?.let { NoticeUrls.appendTitleParam(it,title ?: "") } ?:""
}
