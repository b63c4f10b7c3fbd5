/*
 * Models one redraw result whose fields all start null. Image, name, rarity and rate_app have
 * private setters, so outside code can only read them, while id and product_id stay writable.
 */
package com.pririnix.cgs.entity

class RedrawGachaResult {
    var id: Long? = null
    var image: String? = null
        get
        private set
    var name: String? = null
        @JvmName("getName")
        get
        private set
    var product_id: Long? = null
    var rarity: Boolean? = null
        @JvmName("getRarity")
        get
        private set
    var rate_app: Boolean? = null
        private set
}
