package com.pririnix.cgs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bradelia.WalletActionAdapter
import com.pririnix.cgs.entity.WalletAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * An app adapter built on BRVAH 4 (BaseQuickAdapter + QuickViewHolder) binds its rows in a
 * RecyclerView: each row shows its item's title and selection, and a new list rebinds the rows.
 * A plain Application hosts it, so the test needs none of the app's start-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdapterBindTest {

    private fun layOut(rv: RecyclerView) {
        rv.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
    }

    private fun rowTexts(rv: RecyclerView): List<TextView> =
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_txt)!! }

    @Test
    fun walletActionAdapterBindsTitlesAndSelection() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = WalletActionAdapter()
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter

        val recharge = WalletAction("充值", "recharge", null).apply { isSelect = true }
        adapter.submitList(listOf(recharge, WalletAction("提现", "withdraw", null), WalletAction(null, null, null)))
        layOut(rv)

        val rows = rowTexts(rv)
        assertEquals(3, rows.size)
        assertEquals(listOf("充值", "提现", ""), rows.map { it.text.toString() })
        assertTrue(rows[0].isSelected)
        assertFalse(rows[1].isSelected)
        assertFalse(rows[2].isSelected)

        // A new list replaces the rows on the next layout.
        adapter.submitList(listOf(WalletAction("明细", "detail", null)))
        layOut(rv)
        assertEquals(listOf("明细"), rowTexts(rv).map { it.text.toString() })
        assertEquals(1, adapter.itemCount)
    }
}
