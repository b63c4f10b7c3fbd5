/*
 * Holds one cached JSON response under a tag, with the time it was stored. isUpToDate picks a
 * lifetime from suffixes in the tag and checks the stored time against the current clock;
 * dataValid parses the JSON as AppBaseEntity and checks its success flag. setTime() with no
 * argument stamps the record with TimeFormatter.now(), as the two-argument constructor does.
 */
package com.pririnix.cgs.base.db.cache;

import android.text.TextUtils;

import app.util.Logger2;
import app.util.TimeFormatter;

import com.pririnix.cgs.base.AppBaseEntity;
import com.pririnix.cgs.base.db.CacheKey;
import com.google.gson.Gson;

public class ModelCache {
   // Cache lifetimes in milliseconds: 6 hours, 5 minutes and 30 seconds.
   private static long OUT_DATE_TIME_LONG = 21600000L;
   private static long OUT_DATE_TIME_SHORT = 300000L;
   private static long OUT_DATE_TIME_VERY_SHORT = 30000L;
   private String TAG = "ModelCache";
   private Long id;
   private String json;
   private String source;
   private int sourceCode;
   private String tag;
   /**
    * Stored as text; upToDateLog parses it with Long.parseLong, so it must hold a whole number.
    */
   private String time;

   public ModelCache() {
   }

   public ModelCache(Long id, String tag, String time, String json) {
      this.id = id;
      this.tag = tag;
      this.time = time;
      this.json = json;
   }

   public ModelCache(String tag, String json) {
      this.tag = tag;
      this.json = json;
      StringBuilder builder = new StringBuilder();
      builder.append("");
      // Appending to an empty builder turns the value into its decimal text.
      builder.append(TimeFormatter.now());
      this.time = builder.toString();
   }

   private boolean upToDateLog(long outDateTime, String cacheTag) {
      boolean upToDate;
      // Example: time stored 200000 ms ago is fresh under the 5-minute (300000) and 6-hour
      // lifetimes but stale under 30 seconds (30000). A null or non-numeric time makes parseLong
      // throw, and this method does not catch it.
      if(System.currentTimeMillis() - Long.parseLong(this.time) < outDateTime) {
         upToDate = true;
      } else {
         upToDate = false;
      }

      StringBuilder builder = new StringBuilder();
      builder.append("cacheTag = ");
      builder.append(cacheTag);
      builder.append("是最新的: ");
      builder.append(upToDate);
      builder.append(" 判断根据的失效时间:");
      // Integer division rounds down, so the 30-second lifetime is logged as 0 minutes.
      builder.append(outDateTime / 60000L);
      builder.append("分钟");
      String message = builder.toString();
      Logger2.log(this.TAG, message);
      return upToDate;
   }

   public boolean dataValid() {
      try {
         // A missing JSON body counts as invalid without parsing.
         if(this.json == null) {
            return false;
         }

         // Any parse error lands in the catch below, so bad JSON returns false instead of
         // throwing.
         if((new Gson()).fromJson(this.json, AppBaseEntity.class).success()) {
            return true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   public boolean isUpToDate(boolean useCache) {
      StringBuilder builder = new StringBuilder();
      builder.append("数据来源:");
      builder.append(this.getSource());
      builder.append(" 请求时是否使用缓存:");
      builder.append(useCache);
      builder.append(" 数据json= tag = ");
      builder.append(this.tag);
      Logger2.log(this.TAG, builder.toString());
      Logger2.log(this.TAG, this.getJson());
      long outDateTime;
      // The very short suffix is checked first, so a tag containing both suffixes gets 30 seconds;
      // an empty or null tag gets 6 hours.
      if(!TextUtils.isEmpty(this.tag)) {
         String tag = this.tag;
         CacheKey.Companion companion = CacheKey.Companion;
         if(tag.contains(companion.getTAG_SUFFIX_VERY_SHORT_TIME())) {
            outDateTime = OUT_DATE_TIME_VERY_SHORT;
         } else if(this.tag.contains(companion.getTAG_SUFFIX_SHORT_TIME())) {
            outDateTime = OUT_DATE_TIME_SHORT;
         } else {
            outDateTime = OUT_DATE_TIME_LONG;
         }
      } else {
         outDateTime = OUT_DATE_TIME_LONG;
      }

      return this.upToDateLog(outDateTime, this.tag);
   }

   public Long getId() {
      return this.id;
   }

   public String getJson() {
      return this.json;
   }

   public String getSource() {
      return this.source;
   }

   public int getSourceCode() {
      return this.sourceCode;
   }

   public String getTag() {
      return this.tag;
   }

   public String getTime() {
      return this.time;
   }

   public void setId(Long id) {
      this.id = id;
   }

   public void setJson(String json) {
      this.json = json;
   }

   public void setSource(String source) {
      this.source = source;
   }

   public void setSourceCode(int sourceCode) {
      this.sourceCode = sourceCode;
   }

   public void setTag(String tag) {
      this.tag = tag;
   }

   public void setTime() {
      StringBuilder builder = new StringBuilder();
      builder.append("");
      builder.append(TimeFormatter.now());
      this.time = builder.toString();
   }

   public void setTime(String time) {
      this.time = time;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Only id, tag and json are shown; time and source are left out.
      builder.append("ModelCache{id=");
      builder.append(this.id);
      builder.append(", tag='");
      builder.append(this.tag);
      builder.append('\'');
      builder.append(", json='");
      builder.append(this.json);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
   }
}
