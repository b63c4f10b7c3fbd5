/*
 * Builds LiveData observers that pass each ResultState to a VmRequestScope's accept, from a
 * builder block, a ready scope or four separate callbacks. The owner forms attach them so that
 * delivery follows the LifecycleOwner's lifecycle.
 */
package com.pririnix.cgs.base.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import win.regin.base.exception.AppException

/** An observer that hands each ResultState to the callbacks set in [block]. */
fun <T> vmObserver(block: VmRequestScope<T>.() -> Unit): Observer<ResultState<T>> =
    vmObserver(VmRequestScope<T>().apply(block))

/**
 * The observer holds this same scope object, so callbacks added to the scope later still fire for
 * states that arrive afterwards.
 */
fun <T> vmObserver(scope: VmRequestScope<T>): Observer<ResultState<T>> =
    Observer { state -> scope.accept(state) }

/**
 * The four callbacks are assigned rather than chained; a null one stays unset, and its states then
 * run nothing.
 */
fun <T> vmObserver(
    onSuccessBlock: (T) -> Unit,
    onRequestBlock: (() -> Unit)? = null,
    onEndBlock: (() -> Unit)? = null,
    onErrorBlock: ((AppException) -> Unit)? = null,
): Observer<ResultState<T>> = vmObserver(VmRequestScope<T>().apply {
    onStart = onRequestBlock
    onSuccess = onSuccessBlock
    onFinish = onEndBlock
    onFailed = onErrorBlock
})

/**
 * Each call builds a new scope from block, so two observers registered this way never share
 * callbacks.
 */
fun <T> LiveData<ResultState<T>>.vmObserver(owner: LifecycleOwner, block: VmRequestScope<T>.() -> Unit) =
    observe(owner, vmObserver(block))

fun <T> LifecycleOwner.vmObserver(liveData: LiveData<ResultState<T>>, block: VmRequestScope<T>.() -> Unit) =
    liveData.observe(this, vmObserver(block))

fun <T> observeVm(scope: VmRequestScope<T>): Observer<ResultState<T>> = vmObserver(scope)

fun <T> LiveData<ResultState<T>>.observeVm(owner: LifecycleOwner, scope: VmRequestScope<T>) =
    observe(owner, vmObserver(scope))

/** For LiveData.observeForever: the same dispatch, with no owner. */
fun <T> vmObserverForever(scope: VmRequestScope<T>): Observer<ResultState<T>> = vmObserver(scope)
