package com.sellevan.third_pay.unionpay

import tg.d_2

class RxBus private constructor() {
       /**
        * The holder defers creating the bus until getInstance is first called. Class
        * initialisation runs once, so every caller shares one instance.
        */
       private object Holder {
        private val bus: RxBus =
            RxBus()

        fun getBus(): RxBus {
            return bus
        }
    }

    companion object {
        fun getInstance(): RxBus {
            return Holder.getBus()
        }
    }

    private val subject: gh.a_2<Any> =
        gh.b_2.w()

    fun post(o: Any) {
        subject.onNext(o)
    }

    fun <T : Any?> toObservable(
        tClass: Class<T>
    ): d_2<T> {
        return subject.i(tClass)
    }
}
