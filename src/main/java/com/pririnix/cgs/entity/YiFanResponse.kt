/*
 * Open base class holding boxes, machines and products lists, each starting empty.
 */
package com.pririnix.cgs.entity

/**
 * 基类
 */
open class YiFanResponse {

    var boxes:List<OuQiClassifyBox> = arrayListOf()

    val machines:List<Allocation> = arrayListOf()

    var products: List<Product> = arrayListOf()

}
