package com.pririnix.cgs.ui.chiguji

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.children
import app.ui.SettingsStore
import app.user.UserSession
import com.lxj.xpopup.core.BasePopupView
import com.pririnix.cgs.entity.MachinePaySelectInfo
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.popup.CgjDragPopup
import com.pririnix.cgs.popup.CgjResultPopup
import com.pririnix.cgs.popup.GlPopup
import com.pririnix.cgs.popup.PlayEggDlgPopup
import com.pririnix.cgs.tools.AppStart
import com.therouter.router.initedRouteMap
import com.pririnix.cgs.ui.chiguji.activity.CgjActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gacha machine screen, opened by its route against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CgjActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        AppStart.backend.reset()
        UserSession.logout(false)
        val end = System.currentTimeMillis() + 5000
        while (!initedRouteMap && System.currentTimeMillis() < end) Thread.sleep(10)
        shadowOf(app).clearNextStartedActivities()
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (cond()) return
            if (System.currentTimeMillis() > end) error("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun login(gold: Long = 0) {
        backend.setGold(MOBILE, gold)
        UserSession.saveToken(1L, backend.tokenFor(MOBILE), System.currentTimeMillis() / 1000 + 3600)
    }

    private fun logout() = SettingsStore.remove(UserSession.TOKEN_KEY)

    /** Opens the machine as Home does: the cgj route with the id under IPid; waits for its detail. */
    private fun openMachine(id: Long): CgjActivity {
        AppStart.navigate(app, "oqcgs://activity/cgj?IPid=$id")
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CgjActivity::class.java.name, intent.component?.className)
        val act = Robolectric.buildActivity(CgjActivity::class.java, intent).setup().get()
        assertEquals("$id", act.machineId)
        waitFor("machine $id") { act.getMachine() != null }
        return act
    }

    private fun popups(act: Activity) =
        (act.window.decorView as ViewGroup).children.filterIsInstance<BasePopupView>().toList()

    private fun requested(what: String) = backend.requests().any { it.contains(what) }

    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className.orEmpty()

    @Test
    fun routeOpensMachineAndShowsItsDetail() {
        val act = openMachine(101)
        assertEquals("星河扭蛋机·初遇 共${act.getMachine()?.products?.size}款", act.mBinding().tvTitle.text.toString())
        assertTrue(act.mBinding().tvAmount.text.startsWith("￥"))
        assertTrue(act.mBinding().tvStore.text.toString().startsWith("库存"))
    }

    @Test
    fun favouriteIsSentAndComesBackOnTheNextRead() {
        login()
        val act = openMachine(102)
        act.mBinding().rbSc.performClick()
        waitFor("favourite") { requested("POST /v1/machine/102/favorite") && act.getMachine()?.machine?.is_favorite == true }
        assertTrue(act.mBinding().rbSc.isChecked)
        assertTrue(openMachine(102).getMachine()!!.machine!!.is_favorite)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        act.mBinding().rbSc.performClick()
        waitFor("unfavourite") { requested("DELETE /v1/machine/102/favorite") && act.getMachine()?.machine?.is_favorite == false }
        assertFalse(act.mBinding().rbSc.isChecked)
    }

    @Test
    fun guestFavouriteAndBuyGoToTheLoginGuide() {
        logout()
        val act = openMachine(101)
        act.mBinding().rbSc.performClick()
        assertTrue(nextStarted().endsWith("GuideLoginActivity"))
        assertFalse(act.mBinding().rbSc.isChecked)
        act.mBinding().ivBuy3.performClick()
        assertTrue(nextStarted().endsWith("GuideLoginActivity"))
        assertTrue(popups(act).none { it is PlayEggDlgPopup })
    }

    @Test
    fun buyThreeOpensThePaySheetWhichAsksForTheSettlement() {
        login()
        val act = openMachine(101)
        act.mBinding().ivBuy3.performClick()
        assertTrue(popups(act).any { it is PlayEggDlgPopup })
        waitFor("settlement") { requested("POST /v1/cart/settlement/101") }
    }

    @Test
    fun balanceDrawShowsTheAnimationThenTheResultAndGoesToTheCabinet() {
        login(gold = 100)
        val act = openMachine(101)
        act.applyPaySelection(MachinePaySelectInfo(3, null, null, PayType.Balance))
        waitFor("draw") { requested("POST /v1/buy/machine/101") }
        waitFor("result") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            popups(act).any { it is CgjResultPopup }
        }
        val result = popups(act).first { it is CgjResultPopup } as CgjResultPopup
        assertEquals(3, result.mBuyResult!!.result.size)
        result.binding.ivTogoToy.performClick()
        assertTrue(nextStarted().endsWith("IxriNoActivity"))
    }

    @Test
    fun drawWithoutEnoughBalanceShowsTheServerMessageAndNoResult() {
        login(gold = 0)
        val act = openMachine(101)
        act.applyPaySelection(MachinePaySelectInfo(1, null, null, PayType.Balance))
        waitFor("refusal") { act.supportFragmentManager.findFragmentByTag("comment") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(popups(act).none { it is CgjResultPopup })
    }

    @Test
    fun alipayDrawStaysUnpaidSoNoResultIsShown() {
        login()
        val act = openMachine(101)
        act.applyPaySelection(MachinePaySelectInfo(1, null, null, PayType.Alibaba))
        waitFor("order") { requested("POST /v2/direct/buy/machine/101/alipay") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(popups(act).none { it is CgjResultPopup })
        assertTrue(backend.pendingPayments().isNotEmpty())
    }

    @Test
    fun drawerProbabilityAndBubblesOpen() {
        login()
        val act = openMachine(101)
        act.mBinding().tvRecord.performClick()
        val drawer = popups(act).first { it is CgjDragPopup } as CgjDragPopup
        waitFor("records") { requested("GET /v2/gacha/records") }
        drawer.dismiss()
        act.mBinding().ivGl.performClick()
        assertTrue(popups(act).any { it is GlPopup })
    }

    private companion object {
        const val MOBILE = "13800000000"
    }
}
