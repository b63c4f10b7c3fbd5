package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Puts one fragment into a container of an activity (the screens that host a tab's fragment on
 * its own: MineActivity, CircleTopicActivity, BradeLiaHomeActivity).
 */
object FragmentHelper {
    fun addFragment(manager: FragmentManager, containerId: Int, fragment: Fragment) {
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    fun loadFragment(manager: FragmentManager, containerId: Int, fragment: Fragment) = addFragment(manager, containerId, fragment)

    fun showFragment(manager: FragmentManager, containerId: Int, fragment: Fragment) = addFragment(manager, containerId, fragment)
}
