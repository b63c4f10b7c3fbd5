/*
 * Holds a mutable list of PrizesBean groups, empty by default.
 */
package com.pririnix.cgs.entity

class PrizesEntity {
    var prizes: MutableList<PrizesBean> = ArrayList()
}
