/*
 * Acts as a function object that, given a request scope, registers a success handler built from
 * the stored callback, view model and order response; it registers nothing for failure.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.PlaceOrderResponse
import com.pririnix.cgs.base.ext.VmRequestScope

/**
 * 支付请求配置器
 * 把回调、视图模型和下单响应交给请求处理
 *
 * @property callback 传给请求处理的回调
 * @property model 支付行为视图模型
 * @property response 下单响应数据
 */
class GoldRequestConfigurer(
    private val callback: ((Any?) -> Unit)?,
    private val model: PayBehaviorViewModel,
    private val response: PlaceOrderResponse
) : (VmRequestScope<com.pririnix.cgs.entity.GoldResponse?>) -> Unit {
    
    override fun invoke(vmRequestScope: VmRequestScope<com.pririnix.cgs.entity.GoldResponse?>) {
        vmRequestScope.onSuccess(GoldResponseHandler(callback, model, response))
    }
}
