package com.pririnix.cgs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bradelia.WalletActionAdapter
import com.pririnix.cgs.entity.LogisticResponseBean
import com.pririnix.cgs.entity.WalletAction
import com.pririnix.cgs.ui.mine.activity.HistoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * App adapters built on BRVAH 4 (BaseQuickAdapter + QuickViewHolder) binds its rows in a
 * RecyclerView: each row shows its item's text and state, and a new list rebinds the rows.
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

    @Test
    fun cgsQuickAdapterBindsLogisticsRows() {
        val context = RuntimeEnvironment.getApplication()
        val rows = arrayListOf(
            LogisticResponseBean.HistoryBean("2024-05-02 10:00", "已签收", "上海"),
            LogisticResponseBean.HistoryBean("2024-05-01 08:00", "运输中", "杭州"))
        // Built as LogisticsActivity builds it; CgsQuickAdapter inflates the layout it is given.
        val adapter = HistoryAdapter(rows, R.layout.item_logistic_view)
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        layOut(rv)

        assertEquals(2, rv.childCount)
        val first = rv.getChildAt(0)
        val last = rv.getChildAt(1)
        assertEquals("已签收", first.findViewById<TextView>(R.id.tv_address_msg).text.toString())
        assertEquals("2024-05-01 08:00", last.findViewById<TextView>(R.id.tv_time).text.toString())
        // The newest row is the current status: green dot and no line above it; the last row has
        // no line below it.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.iv_green).visibility)
        assertEquals(View.INVISIBLE, first.findViewById<View>(R.id.iv_orange).visibility)
        assertEquals(View.INVISIBLE, first.findViewById<View>(R.id.view_left_top_line).visibility)
        assertEquals(View.VISIBLE, last.findViewById<View>(R.id.iv_orange).visibility)
        assertEquals(View.GONE, last.findViewById<View>(R.id.view_left_bottom_line).visibility)
    }

    @Test
    fun gachaponRecordWithoutAUserShowsNoNullName() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = app.adapter.GachaponRecordAdapter()
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        // A record whose user is absent (as PrizeRecordFragment gets it from the server).
        adapter.submitList(listOf(com.pririnix.cgs.entity.GachaponRecordRes.GachaponRecordItem()))
        layOut(rv)
        assertEquals("  获得", rv.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun xFlowLayoutLaysOutAChildDeclaredInXml() {
        val context = RuntimeEnvironment.getApplication()
        val flow = com.pririnix.cgs.widget.XFlowLayout(context, org.robolectric.Robolectric.buildAttributeSet().build())
        // Added as LayoutInflater adds a child declared in XML: with the params the parent makes
        // from the child's attributes.
        val attrs = org.robolectric.Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.layout_width, "wrap_content")
            .addAttribute(android.R.attr.layout_height, "wrap_content")
            .addAttribute(android.R.attr.layout_marginLeft, "5px").build()
        val child = TextView(context)
        flow.addView(child, flow.generateLayoutParams(attrs))
        flow.layout(0, 0, 480, 800)
        assertEquals(5, child.left)
    }
}
