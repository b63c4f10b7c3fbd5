/*
 * Collects the callbacks that accept later fires for each ResultState. Every alias function
 * funnels into onStart, onSuccess, onError or onFinish, which chain the new block behind the
 * current one, while the property setters replace the current callback outright. A scope is filled
 * once by a builder block and then held by an observer or a launched request, which calls accept
 * for each state in the order it arrives.
 */
package com.pririnix.cgs.base.ext

import win.regin.base.exception.AppException

/**
 * The callbacks one request's states go to. onStart runs on Loading (and PayResultIdle), onFinish
 * runs when the request ends either way, before onSuccess or onError. Each callback can be set
 * (onSuccess = {...}) or added (onSuccess {...}); added ones run after those already there.
 * The other names are the same callbacks under the names the screens use.
 */
class VmRequestScope<T> {
    /**
     * A null callback means the matching states pass with nothing run.
     */
    var onStart: (() -> Unit)? = null
    var onSuccess: ((T) -> Unit)? = null
    var onFailed: ((AppException) -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    /**
     * Setting through this alias replaces everything chained on onStart so far; for example,
     * onStart {A} followed by onLoadStart = B leaves only B.
     */
    var onLoadStart: (() -> Unit)?
        get() = onStart
        set(value) { onStart = value }
    var onSucc: ((T) -> Unit)?
        get() = onSuccess
        set(value) { onSuccess = value }
    var onFirstSuccess: ((T) -> Unit)?
        get() = onSuccess
        set(value) { onSuccess = value }
    fun onReq(block: () -> Unit) = onStart(block)
    fun onComp(block: () -> Unit) = onFinish(block)
    fun launchOnStart(block: () -> Unit) = onStart(block)
    fun launchOnResult(block: (T) -> Unit) = onSuccess(block)
    fun launchOnFinally(block: () -> Unit) = onFinish(block)
    fun onRequestStart(block: () -> Unit) = onStart(block)
    fun onRequestSuccess(block: (T) -> Unit) = onSuccess(block)
    fun onRequestEnd(block: () -> Unit) = onFinish(block)
    fun action(block: () -> Unit) = onStart(block)
    fun onInit(block: () -> Unit) = onStart(block)
    fun finished(block: (T) -> Unit) = onSuccess(block)
    /**
     * The cast to R is unchecked, so a mismatched R fails only at the point where block uses the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> onOk(block: (R) -> Unit) = onSuccess { block(it as R) }

    /**
     * For example, onStart {A} followed by onStart {B} makes onStart run A and then B.
     */
    fun onStart(block: () -> Unit) { onStart = then(onStart, block) }
    fun startFinal(block: () -> Unit) = onStart(block)
    fun onLoading(block: () -> Unit) = onStart(block)
    fun showLoading(block: () -> Unit) = onStart(block)
    fun onLoadingStart(block: () -> Unit) = onStart(block)
    fun start(block: () -> Unit) = onStart(block)

    fun onSuccess(block: (T) -> Unit) {
        val before = onSuccess
        // The current callback is captured before reassigning; reading the onSuccess property
        // inside the lambda instead would make it call itself.
        onSuccess = { before?.invoke(it); block(it) }
    }
    fun success(block: (T) -> Unit) = onSuccess(block)
    fun isSuccess(block: (T) -> Unit) = onSuccess(block)
    fun onNext(block: (T) -> Unit) = onSuccess(block)
    fun api(block: (T) -> Unit) = onSuccess(block)
    fun etSuccess(block: (T) -> Unit) = onSuccess(block)
    var success: ((T) -> Unit)?
        get() = onSuccess
        set(value) { onSuccess = value }

    fun onError(block: (AppException) -> Unit) {
        val before = onFailed
        onFailed = { before?.invoke(it); block(it) }
    }
    fun onFailure(block: (AppException) -> Unit) = onError(block)
    fun error(block: (AppException) -> Unit) = onError(block)
    fun etFailed(block: (AppException) -> Unit) = onError(block)

    fun onFinish(block: () -> Unit) { onFinish = then(onFinish, block) }
    fun onFinally(block: () -> Unit) = onFinish(block)
    fun endFinal(block: () -> Unit) = onFinish(block)
    fun onComplete(block: () -> Unit) = onFinish(block)
    fun hideLoading(block: () -> Unit) = onFinish(block)
    fun onLoadingEnd(block: () -> Unit) = onFinish(block)
    fun onEnd(block: () -> Unit) = onFinish(block)
    fun onRequest(block: () -> Unit) = onFinish(block)
    fun complete(block: () -> Unit) = onFinish(block)
    var complete: (() -> Unit)?
        get() = onFinish
        set(value) { onFinish = value }

    /** Hands one state to the callbacks; a success without data passes null on as it is. */
    @Suppress("UNCHECKED_CAST")
    fun accept(state: ResultState<T>) {
        // Success and PayResultSuccess take the same path, as do Error and PayResultError, so
        // callbacks cannot tell a pay result from a plain one.
        when (state) {
            is ResultState.Loading, is ResultState.PayResultIdle -> onStart?.invoke()
            is ResultState.Success -> { onFinish?.invoke(); onSuccess?.invoke(state.data as T) }
            is ResultState.PayResultSuccess -> { onFinish?.invoke(); onSuccess?.invoke(state.data as T) }
            is ResultState.Error -> { onFinish?.invoke(); onFailed?.invoke(state.error) }
            is ResultState.PayResultError -> { onFinish?.invoke(); onFailed?.invoke(state.error) }
        }
    }

    /**
     * Returns block itself when nothing is set yet, so a single callback is stored without a
     * wrapper.
     */
    private fun then(before: (() -> Unit)?, block: () -> Unit): () -> Unit =
        if (before == null) block else { -> before(); block() }
}
