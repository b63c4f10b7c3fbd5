/*
 * Mutable address record whose fields start as 0, false or empty strings rather than null.
 */
package com.pririnix.cgs.entity

class AddressUpdateResult {
    var id: Int = 0
    var is_default:Boolean = false
    var province: String = ""
    var city: String = ""
    var district: String = ""
    var detail: String = ""
    var user_name: String = ""
    var user_tel: String = ""
}
