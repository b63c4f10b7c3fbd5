/*
 * Enum of target page kinds with integer values, plus a lookup that classifies a page name by the
 * substrings it contains.
 */
package com.pririnix.cgs.util.mta

enum class MtaTargetType(val value: Int?){

    PAGE_NIUDAN(1),
    PAGE_DIRECT_BUY(2),
    PAGE_YIFAN(4),
    PAGE_MANGHE(16),
    None(-100);

    companion object // 默认为空，要想使用FragmentType.fromType()这种写法，需要在enum内添加companion object {}
    {
        fun fromUri(pageName:String?): MtaTargetType {

          // Branches are checked top to bottom, so a name containing both "shop" and "yifan"
          // yields PAGE_DIRECT_BUY; a null or unmatched name yields None.
          return when{
                pageName?.contains("manghe") == true ->PAGE_MANGHE
                pageName?.contains("shop") == true ->PAGE_DIRECT_BUY
                pageName?.contains("yifan") == true ->PAGE_YIFAN
                pageName?.contains("machine") == true ->PAGE_NIUDAN
              else ->None
            }
        }
    }
}
