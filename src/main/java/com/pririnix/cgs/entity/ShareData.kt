/*
 * Carries share content and can be passed between Android components as a Parcelable. Only the
 * five constructor fields are sent through the parcel.
 */
package com.pririnix.cgs.entity

import android.os.Parcel
import android.os.Parcelable

data class ShareData(
    var title: String? = null,
    var description: String? = null,
    val cover: String? = null,
    val path:String? = null,
    val webpage_url: String? = null
) : Parcelable {
    var isJustShowWechatAndMoments = false
    var isJustShowWechatSahare = false//仅分享给好友

    /**
     * This reads the strings in the same order that writeToParcel writes them. Reordering either
     * side would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The two flag properties are not written, so a copy rebuilt by CREATOR has both flags false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(cover)
        parcel.writeString(path)
        parcel.writeString(webpage_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareData> {
        override fun createFromParcel(parcel: Parcel): ShareData {
            return ShareData(parcel)
        }

        override fun newArray(size: Int): Array<ShareData?> {
            return arrayOfNulls(size)
        }
    }
}
