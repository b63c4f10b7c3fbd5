package com.pririnix.cgs.base.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import win.regin.base.exception.AppException
import win.regin.common.BaseEntity

/**
 * Runs one api call in viewModelScope and posts Loading, then Success(data) when the entity is
 * dataRight(), else Error(AppException(msg, code)). A thrown exception becomes Error too; wrapping
 * it in AppException broadcasts "http_exception", which the screens turn into the dialog or, for
 * 401, a logout.
 */
fun <T> ViewModel.launchVmRequest(
    block: suspend () -> BaseEntity<out T?>,
    mResultState: MutableLiveData<ResultState<T>>,
): Job = viewModelScope.launch {
    mResultState.value = ResultState.Loading
    mResultState.value = requestState(block)
}

/** The same request, its states handed straight to the callbacks set in [block]. */
fun <T> ViewModel.launchVmRequest(
    request: suspend () -> BaseEntity<out T?>,
    block: VmRequestScope<T>.() -> Unit,
): Job {
    val callbacks = VmRequestScope<T>().apply(block)
    return viewModelScope.launch {
        callbacks.accept(ResultState.Loading)
        callbacks.accept(requestState(request))
    }
}

/** The forms that name the view model first (launchVmRequest(this, {...}, liveData)). */
@JvmName("launchVmRequestFor")
fun <T> launchVmRequest(
    viewModel: ViewModel,
    block: suspend () -> BaseEntity<out T?>,
    liveData: MutableLiveData<ResultState<T>>,
): Job = viewModel.launchVmRequest(block, liveData)

@JvmName("launchVmRequestFor")
fun <T> launchVmRequest(
    viewModel: ViewModel,
    block: suspend () -> BaseEntity<out T?>,
    scope: VmRequestScope<T>.() -> Unit,
): Job = viewModel.launchVmRequest(block, scope)

internal suspend fun <T> requestState(block: suspend () -> BaseEntity<out T?>): ResultState<T> =
    try {
        val entity = block()
        if (entity.dataRight()) {
            ResultState.Success(entity.resData)
        } else {
            ResultState.Error(AppException(entity.msg, entity.resCode))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ResultState.Error(e as? AppException ?: AppException(e))
    }
