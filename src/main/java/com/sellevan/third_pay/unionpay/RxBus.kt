/*
 * Process-wide event bus. getInstance returns the single RxBus held in Holder, post pushes any
 * object into a PublishProcessor, and toObservable filters that stream by class.
 */
package com.sellevan.third_pay.unionpay

import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

class RxBus private constructor() {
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

    /**
     * A PublishProcessor does not replay, so subscribers see only posts made after they subscribe.
     */
    private val subject: FlowableProcessor<Any> =
        PublishProcessor.create()

    fun post(o: Any) {
        subject.onNext(o)
    }

    fun <T : Any?> toObservable(
        tClass: Class<T>
    ): Flowable<T> {
        return subject.ofType(tClass)
    }
}
