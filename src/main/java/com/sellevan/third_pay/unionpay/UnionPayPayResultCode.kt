/*
 * Maps string result codes to enum values, each with a user-facing error text.
 */
package com.sellevan.third_pay.unionpay

enum class UnionPayPayResultCode(val code: String) {
    CodePaySuccess("0000"),
    CodePayCancel("1001"),
    CodePayNetError("1002"),
    CodeNotFoundApp("1003"),
    CodePayResultNotFound("2001"),
    CodePayOrderMultiple("2002"),
    CodePayOrderFailed("2003"),
    CodePayOtherError("9999")
    ;

    companion object{
         /**
          * Scans values() in order. A null or unmatched code yields CodePayOtherError, and "1001"
          * yields CodePayCancel.
          */
         fun fromCode(code:String?) :UnionPayPayResultCode {
            UnionPayPayResultCode.values().forEach {
                if(code == it.code){
                    return it
                }
            }
            return CodePayOtherError
        }
    }

    /**
     * Null only for CodePaySuccess. The when is exhaustive over the entries, so adding an entry
     * needs a branch here.
     */
    val errorDesc : String? get()  {
        return when(this){
            CodePaySuccess->null
            CodePayCancel->"用户取消支付"
            CodePayNetError->"网络连接错误"
            CodeNotFoundApp->"支付客户端(支付宝)未安装"
            CodePayResultNotFound->"订单处理中..."
            CodePayOrderMultiple->"订单号重复"
            CodePayOrderFailed->"订单支付失败"
            CodePayOtherError->"其他支付错误"
        }

    }
}
