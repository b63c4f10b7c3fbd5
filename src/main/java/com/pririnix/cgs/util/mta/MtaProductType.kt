/*
 * Enum of product-source kinds, each carrying a string value; None carries null, for cases with no
 * source value.
 */
package com.pririnix.cgs.util.mta

enum class MtaProductType(val value: String?){

    DirectBuy("shop"),
    Favorites("favorites"),
    Catalog("catalog"),
    TopicDetail("topic_detail"),
    RecommendMachine("recommend_machine"),
    Banner("banner"),
    BlockBannerLarge("block_banner_large"),
    BlockBannerSmall("block_banner_snall"),
    BlockMachine("block_machine"),
    BlockCard("block_card"),
    SearchResult("search_result"),
    YIFanList("yifan_list"),
    None(null)
}
