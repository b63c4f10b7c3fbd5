package com.pririnix.cgs.base.ext

import win.regin.base.exception.AppException

/**
 * State of one request as a view model posts it into a LiveData: Loading when it starts, then
 * Success with the payload or Error. The Pay* cases are posted by the pay flow (idle while an
 * order is placed, then the paid result or the failure).
 */
sealed class ResultState<out T> {
    object Loading : ResultState<Nothing>()
    data class Success<out T>(val data: T?) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
    object PayResultIdle : ResultState<Nothing>()
    data class PayResultSuccess<out T>(val data: T?) : ResultState<T>()
    data class PayResultError(val error: AppException) : ResultState<Nothing>()
}
