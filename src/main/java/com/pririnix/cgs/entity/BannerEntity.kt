/*
 * Holds one banner's image, jump target, popup url and display hints. It is Parcelable, but its
 * parcel form is a single int marker, so unparceling always yields an empty BannerEntity.
 */
package com.pririnix.cgs.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * banner数据
 */
class BannerEntity : Parcelable {
    //"image": 图片地址
    var image = ""

    //"target_uri": 页面跳转地址
    var target_uri = ""
    var id: Any? = null

    //"state": 状态
    var state: Any? = null

    var title: String? = null

    //"type": banner类型
    var type:String?=null

    //弹框url
    var url:String? = null
    var isTopicList = false
    var showTitle: String? = null
    var color: String? = null


    companion object CREATOR : Parcelable.Creator<BannerEntity> {
        // 只写入一个占位值，读取时返回空对象
        override fun createFromParcel(parcel: Parcel): BannerEntity {
            // Reads back the one int that writeToParcel wrote, so the parcel position stays
            // aligned for any following data.
            parcel.readInt()
            return BannerEntity()
        }

        override fun newArray(size: Int): Array<BannerEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(1)
        }
    }
}
