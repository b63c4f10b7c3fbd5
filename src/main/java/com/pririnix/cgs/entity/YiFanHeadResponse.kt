/*
 * Holds head data: a float icon, banner and card lists, tags, and second-level gacha tags.
 */
package com.pririnix.cgs.entity

class YiFanHeadResponse {

    var float_icon: FloatIcon? = null
        private set

    var gacha_second_head_tag: String? = null

    /**
     * Marked transient so serializers that honour the modifier skip it. It records which list
     * already received the ALL tab.
     */
    @Transient
    private var gachaTagsWithAll: MutableList<GachaSecondTagsBean>? = null

    var gacha_second_tags: MutableList<GachaSecondTagsBean>? = null
        get() {
            // The reference comparison makes the insert happen once per assigned list. The first
            // read adds the tab at index 0 and records the list, and later reads skip it.
            // Assigning a new list triggers one more insert. The tab uses gacha_second_head_tag as
            // read at that moment, or empty if null.
            if (field == null) {
                return field
            }
            // Prepend the "ALL" tab once per list
            if (field !== gachaTagsWithAll) {
                field!!.add(0, GachaSecondTagsBean("-1", "ALL", gacha_second_head_tag?:""))
                gachaTagsWithAll = field
            }
            return field
        }

    var carousel_cards: List<BannerEntity>? = arrayListOf()
    var banners: List<BannerEntity>? = arrayListOf()
    var mini_above_cards: List<CardEntity>? = arrayListOf()
    var mini_new_cards: List<CardEntity>? = arrayListOf()
    var wod_grid_cards:List<CardEntity>? = arrayListOf()
    var tags: List<OuQiTag> = arrayListOf()
    var gacha_second_last_tag  = ""


}
