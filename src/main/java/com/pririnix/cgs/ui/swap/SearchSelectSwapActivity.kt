/*
 * Search screen with two tabs, one per search fragment, inside a ViewPager2. The toolbar search
 * stores the keyword and runs it on the current tab only. Either select-result event on
 * LiveEventBus closes the screen. A decor-view layout listener keeps keyboardVisible up to date.
 */
package com.pririnix.cgs.ui.swap

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivitySearchSelectSwapBinding
import com.pririnix.cgs.entity.SelectSwapResult
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.DeviceUtils
import app.util.TabViewPagerBinder

class SearchSelectSwapActivity(private val layoutRes: Int = R.layout.activity_search_select_swap) :
    BaseVmActivity<SwapViewModel, ActivitySearchSelectSwapBinding>() {

    /** 搜索关键词*/
    private var keyword: String = ""

    /** Tab元素 */
    private val fragments = arrayListOf(SearchSwapMachineFragment(), SearchSwapYifanFragment())

    //键盘显示状态
    var keyboardVisible = true;

    /**
     * The payload of both events is ignored, and any result just closes the screen.
     */
    override fun createObserver() {
        LiveEventBus.get<SelectSwapResult>("Select_swap_Result").observe(this) {
            finish()
        }
        LiveEventBus.get<SelectSwapResult>("SELECT_SWAP_RESULT_DELETE").observe(this) {
            finish()
        }
    }

    override fun getLayoutId() = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // A submitted search hides the keyboard. Clearing resets the keyword, runs the empty
        // search with the keyboard kept, and then reopens it after a delay.
        setToolbarTitle(
            searchMode = true,
            onSearch = {
                keyword = it;
                applySearch(false)
            },
            onClear = {
                keyword = ""
                applySearch(true)
                showSearchKeyboard()
            }
        )
        // After recreation the FragmentManager brings back the old fragments. Putting them into
        // the list makes the adapter and applySearch use those instances instead of new ones that
        // were never attached.
        supportFragmentManager.fragments.forEach { restored ->
            when (restored) {
                is SearchSwapMachineFragment -> fragments[0] = restored
                is SearchSwapYifanFragment -> fragments[1] = restored
            }
        }
        mBinding().searchSwapVp.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }
        mBinding().searchSwapTab.setupViewPager(
            TabViewPagerBinder(
                mBinding().searchSwapVp,
                mBinding().searchSwapTab, true
            )
        )
        // Only tab changes made by the user move the pager.
        mBinding().searchSwapTab.observeIndexChange { _, toIndex, _, fromUser ->
            if (fromUser) {
                mBinding().searchSwapVp.currentItem = toIndex
            }
        }
        // The limit is above the two pages, so both fragments stay created and can take
        // searchKeyword or search calls.
        mBinding().searchSwapVp.offscreenPageLimit = 3
        mBinding().searchSwapTab.setCurrentItem(0)
        // This runs the first search with an empty keyword and leaves the keyboard open.
        applySearch(true)

        //监听键盘高度变化
        val decorView: View = window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Starting at -1 means the first layout pass always sets keyboardVisible.
            private var lastKeyboardHeight = -1

            override fun onGlobalLayout() {
                val rect = Rect()
                decorView.getWindowVisibleDisplayFrame(rect)
                // 计算视图的高度
                val screenHeight = decorView.rootView.height
                // 键盘的高度
                val keyboardHeight = screenHeight - rect.bottom
                // 更新高度变化的监听
                if (keyboardHeight != lastKeyboardHeight) {
                    lastKeyboardHeight = keyboardHeight
                    // The keyboard counts as open above 15% of the root height. For example, a
                    // height of 2000 with the frame bottom at 1200 gives 800, which is more than
                    // 300, so it is visible.
                    keyboardVisible = keyboardHeight > screenHeight * 0.15
                }
            }
        });
    }

    /**
     * The tab index decides which fragment gets the keyword. Only the second tab also asks the
     * view model for search history, with 0.
     */
    private fun applySearch(showKeyBoard: Boolean) {
        if (mBinding().searchSwapTab.currentItemIndex == 0) {
            (fragments[0] as SearchSwapMachineFragment).searchKeyword(keyword)
        } else {
            (fragments[1] as SearchSwapYifanFragment).search(keyword)
            mModel().searchYifanSwapHistory(keyword, 0)
        }
        //是否隐藏键盘
        if (!showKeyBoard) {
            getEtSearchView()?.let { DeviceUtils.instance.hideKeyboard(it) }
        }
        dismissProgress()
    }


    private fun showSearchKeyboard() {
        lifecycleScope.launch {
            // The 700 ms wait runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed before the keyboard is shown.
            delay(700)
            getEtSearchView()?.let {
                DeviceUtils
                    .showKeyboard(it)
            }
        }

    }
}
