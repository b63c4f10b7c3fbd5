/*
 * Holds home screen setup: tab entries, a floating icon and keyword lists, each nullable, plus a
 * fixed default tab list.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class HomeConfig(val topics: ArrayList<Navigation>? = null, //动态navigation
                      val float_icon: FloatIcon? = null,
                      val key_words: ArrayList<String>? = null,
                      var key_word_import: ArrayList<String>? = null //手动导入
                      ) : Serializable {
  companion object {
    /**
     * Returns a fresh list per call in fixed order, first entry id -1, so callers may change it
     * freely.
     */
    fun newDetaultConfig(): ArrayList<Navigation> {
      val arrays: ArrayList<Navigation> = arrayListOf()
      arrays.add(Navigation("全部", -1))
      arrays.add(Navigation("新品", 4))
      arrays.add(Navigation("潮玩盲盒", 141))
      arrays.add(Navigation("扭蛋盒蛋", 145))
      arrays.add(Navigation("模玩", 143))
      arrays.add(Navigation("手办", 140))
      arrays.add(Navigation("设计师玩具", 144))
      return arrays
    }
  }
}
