/*
 * Integer constants that name kinds of recommendation content. There are three numeric bands: 100
 * to 112, 201 to 202 and 300 to 311. Every value is distinct, so a single int identifies one kind
 * without ambiguity.
 */
package com.pririnix.cgs.entity.enumtype;

public class RecommendType {

    /**
     * The first band runs from 100 to 112 without gaps. Adding a kind here means choosing an
     * unused number, for example 113, so that it does not clash with the existing values.
     */
    public static final int BANNER = 100;
    public static final int TOPIC = 101;     // 专题
    public static final int BLOCK_TITLE = 102;
    public static final int MACHINE = 103;
    public static final int MACHINE_BLOCK = 104;
    public static final int MACHINE_BLOCK_More = 105;
    public static final int BLOCK_REFRESH = 106;
    public static final int FILTER_LAYOUT = 107;
    public static final int EMPTY_LAYOUT = 108;
    public static final int BLOCK_MACHINE_BLOCK_LAYOUT = 109;
    public static final int BLOCK_MACGINE_SELL_HOT = 110;
    public static final int MACHINE_MYSTICAL = 111;
    public static final int MACHINE_RAFFLE = 112;

    /**
     * The second band holds only 201 and 202.
     */
    public static final int MACHINEGROUP_TITLE = 201;
    public static final int MACHINE_COMMENT = 202;

    /**
     * The third band runs from 300 to 311. TYPE_HALF_CARDS and TYPE_FOUR_CARDS continue the same
     * numbering even though their prefix is different.
     */
    public static final int ITEM_BUTTON = 300; // Button

    public static final int ITEM_AD = 301; // AD
    public static final int ITEM_CHEAP_RESERVE = 302;
    public static final int ITEM_TOPIC_BUTTON = 303;
    public static final int ITEM_NEW_ITEM = 304;
    public static final int ITEM_RANK_LIST = 305;//排行榜
    public static final int ITEM_MYSTICAL = 306;
    public static final int ITEM_RAFFLE = 307;
    public static final int ITEM_TOPIC = 308;
    public static final int ITEM_NOOB = 309;
    public static final int TYPE_HALF_CARDS = 310;
    public static final int TYPE_FOUR_CARDS = 311;


}
