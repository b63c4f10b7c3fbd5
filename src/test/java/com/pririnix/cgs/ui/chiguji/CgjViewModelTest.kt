/*
 * Drives CgjViewModel's requests against the backend held by AppStart. Each test checks two
 * things: the LiveData state the request ends in, and the request lines the backend logged. Every
 * test starts from a reset backend and a logged-out session, so only the favourite test, which
 * saves a token first, runs signed in. The await helper subscribes to a LiveData, starts the
 * request and pumps the main looper until a state other than Loading arrives.
 */
package com.pririnix.cgs.ui.chiguji

import android.os.Looper
import androidx.lifecycle.LiveData
import app.user.UserSession
import com.pririnix.cgs.base.ext.ResultState
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.chiguji.viewmodel.CgjViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The machine screen's requests against the backend stand-in: detail, favourite, records, errors. */
@RunWith(RobolectricTestRunner::class)
class CgjViewModelTest {
    /**
     * A getter rather than a stored field, so each access reads whatever AppStart.backend holds at
     * that moment.
     */
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        // Clearing the backend and logging out before each test keeps favourites and logged
        // requests from one test out of the next.
        backend.reset()
        UserSession.logout(false)
    }

    /** The state the request ends in (Success or Error), waiting for the stand-in's answer. */
    private fun <T> LiveData<ResultState<T>>.await(start: () -> Unit): ResultState<T> {
        // Every emitted state is kept, but only the last one is inspected, so a Loading followed
        // by Success resolves to Success.
        val states = mutableListOf<ResultState<T>>()
        // The observer is attached before start runs, so no emission caused by the request can be
        // missed.
        observeForever { states += it }
        start()
        // Polls for at most 10 seconds: each round runs main-looper tasks due within 50 ms, then
        // sleeps 20 ms so background work can post its answer.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            states.lastOrNull()?.let { if (it !is ResultState.Loading) return it }
            Thread.sleep(20)
        }
        // On timeout the message lists every request the backend saw, which shows whether the call
        // went out at all.
        error("no answer; requests: ${backend.requests()}")
    }

    /**
     * Saves a backend-issued token for the seeded mobile under user id 1, expiring one hour ahead
     * in epoch seconds (current milliseconds / 1000 + 3600).
     */
    private fun login() =
        UserSession.saveToken(1L, backend.tokenFor(MOBILE), System.currentTimeMillis() / 1000 + 3600)

    /**
     * A state other than Success fails here with a ClassCastException, and a null payload fails
     * with a NullPointerException.
     */
    private fun machine(vm: CgjViewModel, id: String): LocalMachine =
        (vm.machineMode.await { vm.machine(id) } as ResultState.Success).data!!

    @Test
    fun machineDetailComesWithItsProducts() {
        val m = machine(CgjViewModel(), "101")
        assertEquals("星河扭蛋机·初遇", m.machine?.title)
        assertTrue(m.products!!.isNotEmpty())
        assertTrue(backend.requests().contains("GET /v1/gacha/machine/101"))
    }

    @Test
    fun favouriteIsStoredAndDeleted() {
        login()
        val vm = CgjViewModel()
        assertTrue(vm.favoriteMode.await { vm.addFavorite("102") } is ResultState.Success)
        // Reloading the machine after the favourite call checks the flag the backend stored, not
        // just the favourite call's own Success.
        assertTrue(machine(vm, "102").machine!!.is_favorite)
        assertTrue(vm.favoriteMode.await { vm.deleteFavorite("102") } is ResultState.Success)
        assertFalse(machine(vm, "102").machine!!.is_favorite)
    }

    @Test
    fun prizeRecordsAskForThisMachine() {
        val vm = CgjViewModel()
        // The test checks only that the records query names machine 101 as sourceId; the other two
        // arguments are passed through as shown.
        assertTrue(vm.prizeRecordMode.await { vm.prizeRecord("101", 0, "-1") } is ResultState.Success)
        assertTrue(backend.requests().any { it.startsWith("GET /v2/gacha/records?") && it.contains("sourceId=101") })
    }

    @Test
    fun unknownMachineEndsInTheServersError() {
        val state = CgjViewModel().let { vm -> vm.machineMode.await { vm.machine("999") } }
        // The error message the backend returns for an unknown id must reach ResultState.Error
        // unchanged.
        assertEquals("商品不存在", (state as ResultState.Error).error.errorMsg)
    }

    private companion object {
        const val MOBILE = "13800000000"
    }
}
