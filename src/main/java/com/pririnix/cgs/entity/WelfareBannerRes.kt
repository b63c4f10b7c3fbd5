/*
 * Holds the middle list of BannerEntity items, which starts empty.
 */
package com.pririnix.cgs.entity

class WelfareBannerRes {

    val middle = arrayListOf<BannerEntity>()

}
