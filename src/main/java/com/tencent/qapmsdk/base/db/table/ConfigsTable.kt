/*
 * Saves the configuration of every monitoring plugin into the SQLite table "configs" and later
 * reads it back into the plugin manager. replaceConfigs clears the table and writes one row per
 * plugin in ConfigConstants.allPlugins, each row tagged with the pId and version given to the
 * two-argument constructor. queryConfigs reads only the rows whose p_id matches that same pId. For
 * each row it builds a JSONObject and hands it to MonitorPluginManager.PluginEnabledChecker. Most
 * plugins keep their settings in typed columns and are reapplied by id. A fixed set of plugins
 * keeps its settings as text in config_json and is reapplied by name.
 */
package com.tencent.qapmsdk.base.db.table

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.tencent.qapmsdk.base.config.ConfigConstants
import com.tencent.qapmsdk.base.config.MonitorConfig
import com.tencent.qapmsdk.base.db.BaseTable
import com.tencent.qapmsdk.base.monitorplugin.MonitorPluginManager
import com.tencent.qapmsdk.common.logger.Logger
import org.json.JSONObject

class ConfigsTable : BaseTable {

  /**
   * Stays 0 when the no-argument constructor is used, so such an instance writes p_id 0 and also
   * queries for p_id 0.
   */
  private var pId = 0
  private var version = ""

  /**
   * Passes the table name and its CREATE statement to BaseTable. A row leaves NULL in every column
   * its plugin type does not set, because replaceConfigs fills only the columns that apply to that
   * type.
   */
  constructor() : super(
      "configs", "CREATE TABLE configs " +
      "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
      "p_id INT," +
      "version TEXT," +
      "plugin SMALLINT," +
      "plugin_name TEXT," +
      "threshold FLOAT," +
      "event_sample_ratio FLOAT," +
      "is_encryption INT," +
      "upload_interval INT," +
      "max_report_count INT," +
      "upload_cumulative INT," +
      "upload_type TEXT," +
      "upload_opportunity TEXT," +
      "open_over_q INT," +
      "open_native_stack INT," +
      "check_interval INT," +
      "max_check_count INT," +
      "is_okhttp_enable INT," +
      "is_httpclient_enable INT," +
      "is_nativehttp_enable INT," +
      "is_upload_cellular_network INT," +
      "is_collect_data INT," +
      "cold_launch_threshold INT," +
      "warm_launch_threshold INT," +
      "first_launch_threshold INT," +
      "is_global INT," +
      "is_crop INT," +
      "is_oom_dump INT," +
      "config_json TEXT);")

  /**
   * Sets the p_id and version values that tag every row replaceConfigs writes, and the p_id that
   * queryConfigs filters on.
   */
  constructor(pId: Int, version: String) : this() {
    this.pId = pId
    this.version = version
  }

  companion object {
    init {
      // 类加载时创建一个实例
      ConfigsTable()
    }
  }

  /**
   * The delete runs before beginTransaction, so it is committed on its own. All inserts are then
   * committed together by setTransactionSuccessful and endTransaction. The method returns 0 in
   * every case that completes.
   */
  override fun replaceConfigs(dataBase: SQLiteDatabase, block: () -> Int): Int {
    dataBase.delete("configs", null, null)
    dataBase.beginTransaction()
    ConfigConstants.allPlugins.forEachPlugin {
      val value = ContentValues()
      value.put("p_id", pId)
      value.put("version", version)
      value.put("plugin", it.pluginId)
      value.put("plugin_name", it.pluginName)
      value.put("threshold", it.threshold)
      value.put("event_sample_ratio", it.eventSampleRatio)
      value.put("is_encryption", if (it.isEncryption) 1 else 0)
      value.put("upload_type", it.uploadType.value)
      value.put("max_report_count", it.maxReportCount)
      value.put("upload_cumulative", it.uploadCumulative)
      value.put("upload_interval", it.uploadInterval)
      // These type checks are independent ifs, not else-branches. A config that matches several
      // types gets the columns of each, and a later put of the same key replaces an earlier one.
      if (it is MonitorConfig.LooperConfig) {
        value.put("upload_opportunity", it.launchType.value)
        value.put("open_over_q", if (it.openOverQ) 1 else 0)
        value.put("open_native_stack", if (it.openNativeStack) 1 else 0)
      }
      // MemoryLeakConfig and MemoryCellingHprofConfig share the check_interval and is_crop
      // columns. queryConfigs tells them apart by plugin id.
      if (it is MonitorConfig.MemoryLeakConfig) {
        value.put("check_interval", it.checkInterval)
        value.put("max_check_count", it.maxCheckCount)
        value.put("is_crop", if (it.cropEnabled) 1 else 0)
      }
      if (it is MonitorConfig.MemoryCellingHprofConfig) {
        value.put("check_interval", it.checkInterval)
        value.put("is_crop", if (it.cropEnabled) 1 else 0)
      }
      if (it is MonitorConfig.HttpConfig) {
        value.put("is_okhttp_enable", if (it.okHttpEnabled) 1 else 0)
        value.put("is_httpclient_enable", if (it.httpClientEnabled) 1 else 0)
        value.put("is_nativehttp_enable", if (it.nativeHttpEnabled) 1 else 0)
        value.put("is_upload_cellular_network", if (it.uploadOnCellular) 1 else 0)
      }
      if (it is MonitorConfig.BreadCrumbConfig) {
        value.put("is_collect_data", if (it.collectData) 1 else 0)
      }

      if (it is MonitorConfig.LaunchConfig) {
        value.put("cold_launch_threshold", it.coldLaunchThreshold)
        value.put("warm_launch_threshold", it.warmLaunchThreshold)
        value.put("first_launch_threshold", it.firstLaunchThreshold)
      }

      if (it is MonitorConfig.JavaCrashConfig) {
        value.put("is_oom_dump", if (it.oomDumpEnabled) 1 else 0)
      }

      if (it is MonitorConfig.ResourceConfig) {
        // globalEnabled is put as given, while the other flags here are converted to 1 or 0.
        // queryConfigs reads is_global back as true only when the stored integer is 1.
        value.put("is_global", it.globalEnabled)
      }

      // For this group of plugins the whole configuration lives in config_json. queryConfigs
      // routes these rows to applyConfigByName instead of reading the typed columns.
      if (it is MonitorConfig.BreadCrumbConfig) {
        value.put("config_json", it.collectedData)
      }

      if (it is MonitorConfig.WebViewSampleConfig) {
        value.put("config_json", it.configJson)
      }

      if (it is MonitorConfig.WebViewConfig) {
        value.put("config_json", it.configJson)
      }

      if (it is MonitorConfig.JsErrorConfig) {
        value.put("config_json", it.configJson)
      }

      if (it is MonitorConfig.WebViewBreadConfig) {
        value.put("config_json", it.configJson)
      }

      if (it is MonitorConfig.WebViewNetworkConfig) {
        value.put("config_json", it.configJson)
      }

      if (it is MonitorConfig.DebugConfig) {
        // When lastConfig is null, null is put and the config_json column stays NULL. queryConfigs
        // then skips that row because the text is empty.
        value.put("config_json", it.lastConfig?.toString())
      }
      dataBase.insert("configs", "name", value)
    }
    dataBase.setTransactionSuccessful()
    dataBase.endTransaction()
    return 0
  }

  /**
   * The block argument is not called; the result comes only from the rows read. The method always
   * returns null, and its effect is the apply calls made for each row.
   */
  override fun queryConfigs(dataBase: SQLiteDatabase, block: () -> Any?): Any? {
    try {
      dataBase.query(
          "configs",
          null,
          "p_id=?",
          arrayOf("$pId"),
          null,
          null,
          null
      )?.use {
        // Walks every row that matches this pId. Each row gets its own fresh JSONObject, so no
        // keys carry over between plugins.
        if (it.count > 0) {
          it.moveToFirst()
          while (!it.isAfterLast) {
            val config = JSONObject()
            /*
            兼容旧配置读取
            基础插件采集开关兼容(is_global),基础插件没有configJson
             */
            val plugin = it.getInt(it.getColumnIndex("plugin"))
            val pluginName = it.getString(it.getColumnIndex("plugin_name"))
            // The routing mixes name checks and id checks. A row goes to the JSON branch if either
            // its plugin_name or its plugin id belongs to the JSON-stored set.
            if (pluginName != ConfigConstants.breadCrumbPlugin.pluginName
                && pluginName != ConfigConstants.webViewSamplePlugin.pluginName
                && pluginName != ConfigConstants.webViewPlugin.pluginName
                && pluginName != ConfigConstants.jsErrorPlugin.pluginName
                && pluginName != ConfigConstants.webViewBreadPlugin.pluginName
                && plugin != ConfigConstants.webViewNetworkPlugin.pluginId
                && plugin != ConfigConstants.webViewBreadPlugin.pluginId
                && plugin != ConfigConstants.debugPlugin.pluginId) {
              // A plugin value of 0, which is also what getInt returns for a NULL plugin column,
              // skips the row entirely.
              if (plugin != 0) {
                val threshold = it.getInt(it.getColumnIndex("threshold"))
                val eventSampleRatio = it.getFloat(it.getColumnIndex("event_sample_ratio"))
                val uploadMaxCount = it.getInt(it.getColumnIndex("max_report_count"))
                val isEncryption = it.getInt(it.getColumnIndex("is_encryption")) == 1
                val uploadType = it.getString(it.getColumnIndex("upload_type"))
                val uploadCumulative = it.getInt(it.getColumnIndex("upload_cumulative"))
                val uploadTime = it.getInt(it.getColumnIndex("upload_interval"))
                config.put("max_report_count", uploadMaxCount)
                config.put("is_encryption", isEncryption)
                config.put("upload_interval", uploadTime)
                config.put("upload_type", uploadType)
                config.put("upload_cumulative", uploadCumulative)
                // Looper settings are exposed under different keys than the column names:
                // threshold becomes lag_threshold and event_sample_ratio becomes lag_ration.
                if (plugin == ConfigConstants.looperPlugin.pluginId) {
                  config.put("lag_threshold", threshold)
                  config.put("lag_ration", eventSampleRatio)
                  config.put("upload_opportunity", it.getString(it.getColumnIndex("upload_opportunity")))
                  config.put("open_over_q", it.getInt(it.getColumnIndex("open_over_q")) == 1)
                  config.put("open_native_stack", it.getInt(it.getColumnIndex("open_native_stack")) == 1)
                }
                if (plugin == ConfigConstants.javaCrashPlugin.pluginId) {
                  config.put("is_oom_dump", it.getInt(it.getColumnIndex("is_oom_dump")) == 1)
                }
                if (plugin == ConfigConstants.memoryLeakPlugin.pluginId) {
                  config.put("max_check_count", it.getInt(it.getColumnIndex("max_check_count")))
                  config.put("check_interval", it.getInt(it.getColumnIndex("check_interval")))
                  config.put("is_crop", it.getInt(it.getColumnIndex("is_crop")) == 1)
                }
                if (plugin == ConfigConstants.memoryCeilingPlugin.pluginId) {
                  config.put("check_interval", it.getInt(it.getColumnIndex("check_interval")))
                  config.put("is_crop", it.getInt(it.getColumnIndex("is_crop")) == 1)
                  // The stored threshold is treated as a percentage and turned into a fraction.
                  // For example, 80 becomes 80 * 1.0 / 100 = 0.8 under check_threshold.
                  val getThreshold = threshold * 1.0 / 100
                  config.put("check_threshold", getThreshold)
                }
                if (plugin == ConfigConstants.httpPlugin.pluginId) {
                  config.put("is_okhttp_enable", it.getInt(it.getColumnIndex("is_okhttp_enable")) == 1)
                  config.put("is_httpclient_enable", it.getInt(it.getColumnIndex("is_httpclient_enable")) == 1)
                  config.put("is_nativehttp_enable", it.getInt(it.getColumnIndex("is_nativehttp_enable")) == 1)
                  config.put("is_upload_cellular_network", it.getInt(it.getColumnIndex("is_upload_cellular_network")) == 1)
                }
                if (plugin == ConfigConstants.launchPlugin.pluginId) {
                  config.put("cold_launch_threshold", it.getInt(it.getColumnIndex("cold_launch_threshold")))
                  config.put("warm_launch_threshold", it.getInt(it.getColumnIndex("warm_launch_threshold")))
                  config.put("first_launch_threshold", it.getInt(it.getColumnIndex("first_launch_threshold")))
                }
                if (plugin == ConfigConstants.resourcePlugin.pluginId) {
                  config.put("is_global", it.getInt(it.getColumnIndex("is_global")) == 1)
                }
                // The config carries the shared upload fields for every plugin, plus whichever
                // plugin-specific keys matched above.
                MonitorPluginManager.PluginEnabledChecker.applyConfigById(plugin, config)
              }
            } else {
              // 这些插件的配置以 JSON 形式保存在 config_json 中
              val configJson = it.getString(it.getColumnIndex("config_json"))
              // A NULL or empty config_json is skipped. Malformed text makes the JSONObject
              // constructor throw, which jumps to the catch and ends processing of all remaining
              // rows.
              if (!TextUtils.isEmpty(configJson)) {
                val configJsonObject = JSONObject(configJson)
                MonitorPluginManager.PluginEnabledChecker.applyConfigByName(pluginName, configJsonObject)
              }
            }
            it.moveToNext()
          }
        }
      }

    } catch (exception: Exception) {
      // Any exception from the query, the cursor reads or the JSON parsing is logged under this
      // tag and not rethrown. Plugins applied before the failure keep their new configuration.
      Logger.instance.exception("QAPM_table_ConfigsTable", exception)
    }

    return null

  }
}
