package com.pririnix.cgs.entity

import org.json.JSONObject

/** refreshAuthToken's payload (token, expires_at, …) as ApiService reads it: the JSON object itself. */
typealias AppTokenRes = JSONObject

/** homeColorControl's payload (the gray-mode code) as ApiService reads it: the JSON object itself. */
typealias AppGrayRes = JSONObject
