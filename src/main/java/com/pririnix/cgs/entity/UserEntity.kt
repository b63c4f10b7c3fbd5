/*
 * Carries a name, an optional age and a string list across a Parcel. writeToParcel and CREATOR
 * must handle the fields in the same order: name, then an age flag with its value when present,
 * then the list. Any change to one side must be mirrored in the other.
 */
package com.pririnix.cgs.entity

import android.os.Parcel
import android.os.Parcelable

class UserEntity(
    var name: String? = null,
    var age: Int? = null,
    var list: List<String>? = ArrayList()
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // a leading flag marks whether an age value follows
        val age = this.age
        if (age == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(age)
        }
        // Written last, so it must also be read last.
        dest.writeStringList(list)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEntity> = object : Parcelable.Creator<UserEntity> {
            // Reads in write order. A nonzero flag makes it read one more int, so flag 1 then 30
            // gives age 30, while flag 0 gives null.
            override fun createFromParcel(`in`: Parcel): UserEntity {
                return UserEntity(
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<UserEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
