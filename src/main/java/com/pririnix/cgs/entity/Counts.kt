/*
 * Holds like, comment and view totals, each starting at zero.
 */
package com.pririnix.cgs.entity

/**
 * likes：点赞数
 * views：浏览量
 */
class Counts {
    var likes = 0
    /**
     * 留言数
     */
    var comments = 0
    var views = 0
}
