/*
 * A bottom navigation bar: a grid RecyclerView with one column per menu item, backed by an adapter
 * that starts empty. setupWithViewPager must run first, because it installs the items, attaches
 * the adapter and click listener, and stores the FragmentChangeListener. Taps and setCurrentIndex
 * share one path. They skip an item that is already selected and send logged-out users to the
 * login guide for items that need login. Otherwise they mark only the chosen item selected and
 * report its FragmentType. A Boolean event on bottom_menu_lab toggles the red dot on the mine
 * item.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.databinding.AppBottomMenuLayoutBinding
import com.pririnix.cgs.entity.AppBottomMenuRes
import com.pririnix.cgs.util.FragmentType
import com.jeremyliao.liveeventbus.LiveEventBus
import app.user.UserSession
import app.ui.ActivityUtils
import com.therouter.TheRouter

class AppBottomMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: AppBottomMenuLayoutBinding
    private var adapter: AppBottomMenuAdapter
    private var fragmentChangeListener: FragmentChangeListener? = null
    private lateinit var mainViewPager: ViewPager
    private val itemClickListener: BaseQuickAdapter.OnItemClickListener<AppBottomMenuRes.AppBottomMenuItem>
    /**
     * Index of the item whose id is cabinet. It stays 0 if there is none, and it keeps its old
     * value when a new config lacks that item.
     */
    var cabinetPos = 0

    init {
        // The adapter is created before the binding but is only attached to the RecyclerView in
        // setMenuData.
        adapter = AppBottomMenuAdapter(getDefMenu(), R.layout.item_bottom_menu_recy)
        itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // Inflate the layout using ViewBinding
        binding = AppBottomMenuLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Red-dot events are observed only when the top activity is a LifecycleOwner, and only for
        // that activity's lifecycle.
        val topActivity = ActivityUtils.getTopActivity()
        (topActivity as? androidx.lifecycle.LifecycleOwner)?.let {
            //底部未读消息点点控制
            LiveEventBus.get<Boolean>("bottom_menu_lab")
                .observe(it, Observer {
                    onRedDotChanged(it)

                })
        }
    }

    /**
     * 底部未读消息点点控制
     */
    private fun onRedDotChanged(it: Boolean) {
        // Only the first item carrying the mine type id is changed; if there is no such item, the
        // event is ignored.
        adapter.items.find{menu -> menu.id == FragmentType.TYPE_MINE.type}?.let { menu ->
            val index = adapter.items.indexOf(menu)
            menu.showRedDot = it
            adapter.notifyItemChanged(index)
        }
    }

    // Method to handle item click and update UI
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the already-selected item does nothing and sends no callback.
        if (this.adapter.items[position].isSelected) return
        if (this.adapter.items[position].isNeedLogin && !UserSession.isLoggedIn()) {
            // When redirecting to login, the current selection stays as it is.
            TheRouter.build("oqcgs://activity/login_guide").navigation()
            return
        }
        // Reset all items to not selected and then set the clicked item as selected
        this.adapter.items.forEachIndexed { index, _ ->
            this.adapter.items[index].isSelected = index == position
            this.adapter.notifyItemChanged(index)
        }
        // Notify the listener of the selected fragment
        fragmentChangeListener?.onFragmentChanged(
            FragmentType.fromType((adapter.items[position] as AppBottomMenuRes.AppBottomMenuItem).id)
        )
    }

    // Method to set up the menu and ViewPager
    fun setupWithViewPager(
        mainViewpager: ViewPager,
        config: ArrayList<AppBottomMenuRes.AppBottomMenuItem>,
        fragmentChange: FragmentChangeListener
    ) {
        mainViewPager = mainViewpager
        // Menu data is installed before the click listener and the fragment listener are set.
        setMenuData(config)
        // Set the item click listener
        adapter.setOnItemClickListener(itemClickListener)
        // Set up the FragmentChangeListener implementation
        fragmentChangeListener = fragmentChange
    }

    // Method to update menu data and refresh the UI
    fun updateMenuData(config: ArrayList<AppBottomMenuRes.AppBottomMenuItem>) {
        for ((index, menuItem) in config.withIndex()) {
            // Existing items with the same id pass their selected, login and red-dot flags to the
            // new items, so a refresh keeps the current tab. New ids keep their own flags.
            if (menuItem.id == "cabinet") {
                cabinetPos = index
            }
            val oldMenuItem = adapter.items.find { it.id == menuItem.id }
            oldMenuItem?.let {
                menuItem.isSelected = it.isSelected
                menuItem.isNeedLogin = it.isNeedLogin
                menuItem.showRedDot = it.showRedDot
            }
        }
        // config must not be empty, since GridLayoutManager rejects a span count below 1. The span
        // equals the item count, so all items fit in one row.
        binding.bottomMenuRecy.layoutManager = GridLayoutManager(context, config.size)
        adapter.submitList(config)
    }

    // Method to return the default menu
    private fun getDefMenu(): List<AppBottomMenuRes.AppBottomMenuItem> {
        // Empty, so the bar shows nothing until setMenuData supplies items.
        return emptyList()
    }

    // Method to set the current index and update the UI
    fun setCurrentIndex(position: Int) {
        // position must be a valid index into the current items.
        if (this.adapter.items[position].isSelected) return
        //是否需要登录
        if (this.adapter.items[position].isNeedLogin && !UserSession.isLoggedIn()) {
            TheRouter.build("oqcgs://activity/login_guide").navigation()
            return
        }
        this.adapter.items.forEachIndexed { index, _ ->
            this.adapter.items[index].isSelected = index == position
            this.adapter.notifyItemChanged(index)
        }
        // Notify the listener of the selected fragment
        fragmentChangeListener?.onFragmentChanged(FragmentType.fromType(adapter.items[position].id))
    }

    /**
     * 设置菜单数据
     *
     * @param config
     */
    fun setMenuData(config: ArrayList<AppBottomMenuRes.AppBottomMenuItem>) {
        // Unlike updateMenuData, this carries over no flags from the previous items and also
        // attaches the adapter.
        for ((index, menuItem) in config.withIndex()) {
            if (menuItem.id == "cabinet") {
                cabinetPos = index
            }
        }
        binding.bottomMenuRecy.layoutManager = GridLayoutManager(context, config.size)
        binding.bottomMenuRecy.adapter = adapter
        adapter.submitList(config)
    }

    // Interface for communicating with the activity
    interface FragmentChangeListener {
        fun onFragmentChanged(type: FragmentType)
    }
}
