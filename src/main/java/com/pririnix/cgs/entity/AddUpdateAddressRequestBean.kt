/*
 * Carries address fields for a request; id defaults to 0, text fields to null, and is_default to
 * false.
 */
package com.pririnix.cgs.entity

data class AddUpdateAddressRequestBean (
		var id: Int = 0,
        var province: String? = null,

        var city: String? = null,
        var district: String? = null,
        var detail: String? = null,

        var user_name: String? = null,
        var user_tel: String? = null,

        var is_default: Boolean = false
)
