/*
 * Checks the order in which launchVmRequest and vmObserver deliver states. run observes a
 * MutableLiveData with a vmObserver that records each callback as a string, starts the request on
 * a bare ViewModel, and idles the main looper before returning the record. The recorded order
 * shows onFinally firing before onSuccess or onError. A thrown exception becomes error code -1
 * with its message and is also posted once on http_exception. The callback form and the pay states
 * are checked directly, without LiveData.
 */
package com.pririnix.cgs.base

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pririnix.cgs.base.ext.ResultState
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.base.ext.vmObserver
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import win.regin.base.exception.AppException
import win.regin.common.BaseEntity

/** launchVmRequest hands success, a failed entity and a thrown exception to the right callbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchVmRequestTest {

    private class PlainViewModel : ViewModel()

    /**
     * block is the suspending request; every call uses a fresh list and a fresh LiveData, so
     * results from other tests do not mix in.
     */
    private fun run(block: suspend () -> BaseEntity<String?>): List<String> {
        val seen = mutableListOf<String>()
        val liveData = MutableLiveData<ResultState<String>>()
        liveData.observeForever(vmObserver {
            onStart { seen += "start" }
            onSuccess { seen += "success:$it" }
            onError { seen += "error:${it.errorCode}:${it.errorMsg}" }
            onFinally { seen += "finally" }
        })
        /**
         * The request finishes on the main looper, so the idle below has to come before the record
         * is returned.
         */
        PlainViewModel().launchVmRequest(block, liveData)
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun successGoesToOnSuccess() {
        // Code 1 with data box counts as success, and finally is recorded before success.
        assertEquals(listOf("start", "finally", "success:box"), run { BaseEntity(1, "ok", "box") })
    }

    @Test
    fun failedEntityGoesToOnErrorWithItsCodeAndMessage() {
        // A returned entity with code 500 becomes an error carrying that code and message, even
        // though nothing was thrown.
        assertEquals(listOf("start", "finally", "error:500:sold out"), run { BaseEntity(500, "sold out", null) })
    }

    @Test
    fun thrownExceptionGoesToOnErrorAndIsBroadcast() {
        val broadcast = mutableListOf<AppException>()
        LiveEventBus.get<AppException>("http_exception").observeForever { broadcast += it }
        val seen = run { throw IOException("offline") }
        // The IOException becomes errorCode -1 with the exception's own message.
        assertEquals(listOf("start", "finally", "error:-1:offline"), seen)
        assertEquals(1, broadcast.size)
    }

    @Test
    fun callbackFormGetsTheSameStates() {
        val seen = mutableListOf<String>()
        PlainViewModel().launchVmRequest({ BaseEntity<String?>(200, "ok", "coin") }) {
            onStart { seen += "start" }
            onSuccess { seen += "success:$it" }
            onFailure { seen += "error" }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Code 200 also counts as success here, so onFailure is not called.
        assertEquals(listOf("start", "success:coin"), seen)
    }

    @Test
    fun payStatesGoToTheSameCallbacks() {
        val seen = mutableListOf<String>()
        val observer = vmObserver<String> {
            onStart { seen += "start" }
            onSuccess { seen += "success:$it" }
            onError { seen += "error:${it.errorCode}" }
            onComplete { seen += "complete" }
        }
        // PayResultIdle triggers only onStart. PayResultSuccess and PayResultError each trigger
        // onComplete before onSuccess or onError, which gives the five entries below.
        observer.onChanged(ResultState.PayResultIdle)
        observer.onChanged(ResultState.PayResultSuccess("paid"))
        observer.onChanged(ResultState.PayResultError(AppException("unpaid", 2)))
        assertEquals(listOf("start", "complete", "success:paid", "complete", "error:2"), seen)
    }
}
