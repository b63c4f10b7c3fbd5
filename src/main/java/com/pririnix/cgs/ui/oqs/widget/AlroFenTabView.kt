/*
 * A four-tab header whose tabs act like radio buttons: setSelected marks exactly one tab selected
 * and then reports the type through mOnTabSelectListener. Click handlers ignore taps on the tab
 * that is already selected. The record and rank tabs also require a logged-in session and route to
 * the login guide otherwise. The other methods toggle tab visibility, the enabled state and a
 * separate tips text.
 */
package com.pririnix.cgs.ui.oqs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.setVisibleOrGone
import app.user.UserSession
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.enumtype.AlroFenTabType
import com.therouter.TheRouter

class AlroFenTabView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var rewardTab: TextView? = null
    private var probabilityTab: TextView? = null
    private var recordTab: TextView? = null
    private var rankTab: TextView? = null
    /**
     * Receives the newly selected type from setSelected, including calls made from code as well as
     * clicks.
     */
    var mOnTabSelectListener: ((AlroFenTabType) -> Unit)? = null

    private var tipsView: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_oqi_detail_tab, this, true)
        rewardTab = findViewById(R.id.tv_reward)
        probabilityTab = findViewById(R.id.tv_probability)
        recordTab = findViewById(R.id.tv_record)
        rankTab = findViewById(R.id.tv_rank)
        tipsView = findViewById(R.id.tipsTitle)
        // Reward is the initial tab; this sets the state directly, so the listener is not invoked
        // during construction.
        rewardTab?.isSelected=true
        rewardTab?.setOnClickListener {
            if (rewardTab?.isSelected == true) return@setOnClickListener
            setSelected(AlroFenTabType.REWARD)
        }
        probabilityTab?.setOnClickListener{
            if (probabilityTab?.isSelected == true) return@setOnClickListener
            setSelected(AlroFenTabType.PROBABILITY)
        }

        recordTab?.setOnClickListener{
            // Logged-out users are sent to the login guide and the tab stays unselected, so the
            // listener is not called.
            if (!UserSession.isLoggedIn()) {
                TheRouter.build("oqcgs://activity/login_guide").navigation()
                return@setOnClickListener
            }
            if (recordTab?.isSelected == true) return@setOnClickListener
            setSelected(AlroFenTabType.RECORD)
        }

        rankTab?.setOnClickListener{
            if (!UserSession.isLoggedIn()) {
                TheRouter.build("oqcgs://activity/login_guide").navigation()
                return@setOnClickListener
            }
            if (rankTab?.isSelected == true) return@setOnClickListener
            setSelected(AlroFenTabType.RANKS)
        }
    }

    fun enableAllTabs() {
        rewardTab?.isEnabled = true
        probabilityTab?.isEnabled = true
        recordTab?.isEnabled = true
        rankTab?.isEnabled = true
    }

    fun getTipsView(): TextView? {
        return rewardTab
    }

    fun setRankVisible(visible:Boolean){
        rankTab?.setVisibleOrGone(visible)
    }

    /**
     * GONE removes the tab from the layout rather than leaving a blank gap.
     */
    fun setRecordVisable(visable:Boolean){
        recordTab?.visibility=if(visable) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the click handlers, it has no reselection guard, so calling it with the current type
     * still invokes the listener. Any type other than REWARD, PROBABILITY or RECORD selects the
     * rank tab.
     */
    fun setSelected(type: AlroFenTabType) {
        if (type == AlroFenTabType.REWARD) {
            rewardTab?.isSelected = true
            recordTab?.isSelected = false
            rankTab?.isSelected = false
            probabilityTab?.isSelected = false
        } else if (type==AlroFenTabType.PROBABILITY){
            rewardTab?.isSelected = false
            probabilityTab?.isSelected = true
            rankTab?.isSelected = false
            recordTab?.isSelected = false
        } else if (type==AlroFenTabType.RECORD){
            rewardTab?.isSelected = false
            rankTab?.isSelected = false
            recordTab?.isSelected = true
            probabilityTab?.isSelected = false
        } else {
            rewardTab?.isSelected = false
            rankTab?.isSelected = true
            recordTab?.isSelected = false
            probabilityTab?.isSelected = false
        }

        // Runs after the selection state is updated, so the header already shows the new tab when
        // the listener runs.
        mOnTabSelectListener?.invoke(type)
    }

    /**
     * Writes to tipsView, which setTipVisible shows or hides.
     */
    fun setTipText(con: String) {
        tipsView?.text = con
    }

    fun setTipVisible(visible:Boolean){
        tipsView?.setVisibleOrGone(visible)
    }
}
