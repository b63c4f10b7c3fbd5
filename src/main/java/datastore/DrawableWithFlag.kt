/*
 * Pairs a drawable with a showing flag, with value equality over both fields.
 */
package datastore

import android.graphics.drawable.Drawable

class DrawableWithFlag(val drawable: Drawable, val showing: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableWithFlag && drawable == other.drawable && showing == other.showing
    }

    override fun hashCode(): Int {
        // Combines the same two fields equals compares, so equal instances always hash alike.
        return drawable.hashCode() * 31 + showing.hashCode()
    }
}
