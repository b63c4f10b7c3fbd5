/*
 * Request body carrying the code used for WeChat account binding.
 */
package com.pririnix.cgs.entity

public class BindWechatRequestBean(val code: String)
