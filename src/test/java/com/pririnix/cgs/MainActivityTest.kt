package com.pririnix.cgs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.mine.fragment.FriendCircleFragment
import com.pririnix.cgs.widget.AppBottomMenuLayout
import com.pririnix.cgs.widget.CustomViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen builds its tabs from the backend's bottom menu, and switching a tab shows that tab's fragment. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun opensWithTheMenuTabsAndSwitchesToTheCircleTab() {
        AppStart.backend.reset()
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = act.findViewById<CustomViewPager>(R.id.main_viewpager)
        val end = System.currentTimeMillis() + 10_000
        while (pager.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val menu = act.findViewById<AppBottomMenuLayout>(R.id.bottom_menu_layout)
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = texts(menu)
        assertTrue(tabs.toString(), tabs.containsAll(listOf("首页", "欧气赏", "谷圈", "集市", "谷仓", "我的")))
        assertEquals(0, pager.currentItem)
        menu.setCurrentIndex(tabs.indexOf("谷圈"))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(pager.currentItem)
        assertTrue(shown.javaClass.name, shown is FriendCircleFragment)
    }
}
