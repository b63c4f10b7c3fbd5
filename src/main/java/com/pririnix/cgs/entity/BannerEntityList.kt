/*
 * Wraps a list of banners. Like BannerEntity, it parcels only an int marker, so banners is null
 * after unparceling.
 */
package com.pririnix.cgs.entity

import android.os.Parcel
import android.os.Parcelable

class BannerEntityList : Parcelable {
    var banners: List<BannerEntity>? = null
    companion object CREATOR : Parcelable.Creator<BannerEntityList> {
        // 只写入一个占位值，读取时返回空对象
        override fun createFromParcel(parcel: Parcel): BannerEntityList {
            // Consumes the single int from writeToParcel so later reads stay aligned.
            parcel.readInt()
            return BannerEntityList()
        }

        override fun newArray(size: Int): Array<BannerEntityList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(1)
        }
    }
}
