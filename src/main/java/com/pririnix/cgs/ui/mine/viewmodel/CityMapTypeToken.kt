package com.pririnix.cgs.ui.mine.viewmodel

import com.google.gson.reflect.TypeToken

/**
 * 省，市，区的数据来源类型
 */
class CityMapTypeToken :
    TypeToken<LinkedHashMap<String, LinkedHashMap<String, Array<String>>>>() {}
