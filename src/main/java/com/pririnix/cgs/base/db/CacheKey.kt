/*
 * Defines the string keys under which cached data is stored, plus a helper that joins variable
 * parts into one key. Each fixed key is a name, then "_CACHE_KEY", then a suffix naming its
 * lifetime tier: long, short or very short. The helper reuses one builder held in the companion
 * object, so each call overwrites the text of the previous one.
 */
package com.pririnix.cgs.base.db

import android.text.SpannableStringBuilder

class CacheKey {
    companion object {
        val TAG_CACHE_KEY = "_CACHE_KEY"
        val TAG_SUFFIX_LONG_TIME = "_LONG"
        var TAG_SUFFIX_SHORT_TIME = "_SHORT"
        var TAG_SUFFIX_VERY_SHORT_TIME = "_VERY_SHORT"

        val RECOMMEND = "RECOMMEND$TAG_CACHE_KEY$TAG_SUFFIX_LONG_TIME"
        val RECOMMEND_MACHINE = "RECOMMEND_MACHINE$TAG_CACHE_KEY$TAG_SUFFIX_LONG_TIME"
        val RECOMMEND_CLASSIFY_DESC = "RECOMMEND_CLASSIFY_DESC$TAG_CACHE_KEY$TAG_SUFFIX_LONG_TIME"
        val RECHARGE_CONFIG = "RECHARGE_CONFIG$TAG_CACHE_KEY$TAG_SUFFIX_LONG_TIME"
        val COMMENT  = "COMMENT${TAG_CACHE_KEY}${TAG_SUFFIX_SHORT_TIME}"
        val CACHE_KEY_TIPS_CONFIGS = "CACHE_KEY_TIPS_CONFIGS${TAG_CACHE_KEY}${TAG_SUFFIX_SHORT_TIME}"
        val YIFAN_BANNER = "YIFAN_BANNER$TAG_CACHE_KEY$TAG_SUFFIX_LONG_TIME"
        /**
         * Unlike the other keys, this one has no "_CACHE_KEY" segment, so its full value is
         * "YIFAN_BLOCK_CACHE_KEY_VERY_SHORT".
         */
        val YIFAN_RECOMD_REFRESH = "YIFAN_BLOCK_CACHE_KEY${TAG_SUFFIX_VERY_SHORT_TIME}"
        val YIFAN_DATA = "YIFAN_DATA$TAG_CACHE_KEY$TAG_SUFFIX_LONG_TIME"
        val cacheSpannableStrBuilder = SpannableStringBuilder()

        // Joins the non-null parameters with "_", skipping the literal "null"
        fun getCacheKeyWithVariableParams(vararg args: String?): String {
            // The builder is shared across calls, so without clearing it each new key would start
            // with the previous key's text.
            cacheSpannableStrBuilder.clear()
            for (cacheKeyParam in args) {
                if (cacheKeyParam == null || "null" == cacheKeyParam) {
                    continue
                } else {
                    // The separator goes in only after some part has been written, so skipped
                    // values leave no stray "_". For example, ("user", null, "42") gives
                    // "user_42", and all-null input gives an empty string.
                    if (cacheSpannableStrBuilder.isNotEmpty()) {
                        cacheSpannableStrBuilder.append("_")
                    }
                    cacheSpannableStrBuilder.append(cacheKeyParam)
                }
            }
            return cacheSpannableStrBuilder.toString()
        }
    }

}
