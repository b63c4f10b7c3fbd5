/*
 * A tap toggles the button between a lock icon and an unlock icon. After each tap,
 * mOnProtectListener receives the new state, where true means locked.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.pririnix.cgs.R

class ProtectButton : FrameLayout {
    private var lockIcon: ImageView? = null
    /**
     * Starts as true, but the icon stays whatever the inflated layout shows until lock or unlock
     * runs.
     */
    private var locked: Boolean = true
    var mOnProtectListener: OnToggleListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_protect_button, this)
        lockIcon = view.findViewById(R.id.iv_lock_button)

        setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View) {
        if (locked) {
            unlock()
        } else {
            lock()
        }
        // The listener is called after the flip, so it receives the new state.
        mOnProtectListener?.onToggle(locked)
    }

    fun lock() {
        locked = true
        lockIcon?.setImageResource(R.mipmap.gacha_icon_lock)
    }

    fun unlock() {
        locked = false
        lockIcon?.setImageResource(R.mipmap.gacha_icon_unlock)
    }

    /**
     * Sets only the flag and leaves the icon and the listener untouched. The next tap flips from
     * this value.
     */
    fun setLock(lock: Boolean) {
        locked = lock
    }

    /**
     * Updates both the flag and the icon without notifying the listener.
     */
    fun setLockState(protect: Boolean) {
        if (protect) {
            lock()
        } else {
            unlock()
        }
    }
}
