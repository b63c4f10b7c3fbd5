/*
 * Converts a sale status code from 1 to 4 into its constant.
 */
package com.pririnix.cgs.entity.enumtype

//邀请盲盒售卖状态
//1未开售，2售卖中，3售卖完，4售卖关闭
enum class MangHeStatus(val status : Int){
    STATUS_NOT_SELL(1),
    STATUS_SELLING(2),
    STATUS_SELL_ALL(3),
    STATUS_SELL_CLOSE(4);


    companion object{
        /**
         * Null or a code outside 1 to 4 gives null.
         */
        fun build(s : Int?) : MangHeStatus?{
            for (status in values()){
                if (status.status == s) return status
            }
            return null
        }
    }
}
