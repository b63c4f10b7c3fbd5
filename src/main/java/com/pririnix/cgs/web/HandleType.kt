package com.pririnix.cgs.web

/**
 * Action kinds a web call can ask for, per their labels.
 */
enum class HandleType {
    TypeDefault,//默认
    TypeGetUserInfo,//获取登录信息
    TypeDeposit,//存款
}
