/*
 * Response holding union_id from WeChat binding, empty string by default.
 */
package com.pririnix.cgs.entity

class BindWeichatResponseBean {
    var union_id: String = ""
}
