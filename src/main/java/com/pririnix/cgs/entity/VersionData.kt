/*
 * Holds nullable version details for an app build, keeping both installUrl and install_url fields.
 */
package com.pririnix.cgs.entity

data class VersionData(
        val name: String?,
        val version: String?,
        val changelog: String?,
        val versionShort: String?,
        val build: String?,
        val installUrl: String?,
        val install_url: String?,
        val update_url: String?,
        val binary: Any?
)
