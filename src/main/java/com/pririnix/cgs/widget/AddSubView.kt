/*
 * A quantity stepper made of a minus button, a plus button and a number field. Both button
 * handlers and the text watcher read the field into count, keep it between minLimit and limit, and
 * refresh the buttons' selected state. setStockInfo supplies limit; until it is called limit is 0,
 * so plus does nothing. getBuyCount checks the final value against the purchase cap and the stock
 * and returns -1 when either is exceeded.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.pririnix.cgs.R
import app.util.ToastManager

class AddSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 数量编辑框
    private var countEdit: EditText? = null
    // 减号按钮
    private var subButton: TextView? = null
    // 加号按钮
    private var addButton: TextView? = null
    // 当前家到的数量
    private var count = 0
    // 该商品参与活动的限购数量，0则表示不限量
    private var limit = 0
    // 保存购买记录信息
    private var bought = 0
    // 库存数量
    private var stock = 0
    // 当前输入框内容是否允许输入
    private var inputLocked = false
    // 是否有限购数量
    private var limited = false
    // 数量编辑框最小值，默认为1
    private var minLimit = 1

    var mOnAddSubListener: OnAddSubListener? = null



    init {
        // 载入该layout
        LayoutInflater.from(context).inflate(R.layout.add_sub_view, this, true)
        // 获取三个view
        countEdit = findViewById(R.id.tv_count)
        subButton = findViewById(R.id.tv_sub)
        // addButton is not looked up yet at this point, so this first call only sets the minus
        // button's state.
        updateButtons()
        subButton?.setOnClickListener {
            // This uses count from before the click; the setText below fires the watcher, which
            // recomputes count and the button states.
            updateButtons()
            // 获取当前数量
            count = countEdit?.text.toString().toIntOrNull() ?: minLimit
            // Minus never goes below minLimit, and an empty or unparsable field counts as
            // minLimit. With minLimit 1, a field showing 1 stays at 1, yet onDecrease is still
            // called with 1.
            if (count > minLimit) {
                count -= 1
            }
            // 设置
            mOnAddSubListener?.onDecrease(count)
            countEdit?.setText(count.toString())

            // 设置 edittext 光标位置
            placeCursorAtEnd()
        }
        addButton = findViewById(R.id.tv_add)
        addButton?.setOnClickListener {
            updateButtons()
            // 获取当前数量
            count = countEdit?.text.toString().toIntOrNull() ?: minLimit
            // The next value must stay within limit. For example, with limit 5 and a field showing
            // 5, 6 > 5, so nothing changes and the listener is not called.
            if (count + 1 <= limit && limit != minLimit) {
                count += 1
                // 设置
                mOnAddSubListener?.onIncrease(count)
                countEdit?.setText(count.toString())
                // 设置 edittext 光标位置
                placeCursorAtEnd()
            }
        }
        // The watcher also sees every setText made by this class, so programmatic changes go
        // through the same checks.
        countEdit?.addTextChangedListener(InputWatcher(context, this))
    }

    /**
     * 重置editview中的文本
     */
    fun resetIfEmpty() {
        inputLocked = false
        // A blank field is refilled with minLimit.
        if (countEdit?.text.isNullOrBlank()) {
            countEdit?.setText(minLimit.toString())
            // 设置editview输入光标到文本结尾
            countEdit?.setSelection(1)
        }
    }

    /**
     * 标记输入锁定，并把光标移到文本结尾
     */
    fun lockInput() {
        inputLocked = true
        placeCursorAtEnd()
    }

    /**
     * 设置加减按钮的选中状态
     */
    private fun updateButtons() {
        // Selected marks that a button can act: minus while count is above minLimit, plus while it
        // is below limit.
        subButton?.isSelected = count > minLimit
        addButton?.isSelected = count < limit
    }

    /**
     * 设置商品数量参数，包括任务参与的限购数量和库存数量
     */
    fun setStockInfo(maxLimit: Int, bought: Int, stock: Int) {
        this.bought = bought
        this.stock = stock
        this.limit = maxLimit
        // A maxLimit of 0 means no cap, so stock becomes the limit. For example, setStockInfo(0,
        // 2, 10) gives limit 10 and limited false, and the field resets to minLimit.
        this.limited = maxLimit != 0
        if (!this.limited) {
            this.limit = stock
        }
        setCurTotalCount(minLimit)
    }

    /**
     * 设置 EditText 的光标位置到文本结尾
     */
    private fun placeCursorAtEnd() {
        // 获取当前文本的长度
        val textLength = countEdit?.text?.toString()?.length ?: 0
        // 将光标位置设置到文本结尾
        countEdit?.setSelection(textLength)
    }

    /**
     * 设置当前显示的商品数量
     */
    fun setCurTotalCount(totalCount: Int) {
        count = totalCount
        countEdit?.setText(count.toString())
        updateButtons()
    }

    /**
     * 设置商品的购买起步数量
     */
    fun setMinLimitCount(limitCount: Int) {
        minLimit = limitCount
        updateButtons()
    }

    /**
     * 获取当前数量，超出限购数或剩余量时提示并返回-1
     */
    fun getBuyCount(): Int {
        // An empty field counts as 1. The result is the count when it is within the cap and the
        // stock. For example, with limit 3 and stock 10, a field of 4 shows the cap toast and
        // returns -1.
        val count = if (countEdit?.text.toString() == "") 1 else countEdit?.text.toString().toInt()
        val res: Int
        if (!limited) {
            // Without a cap, only stock is checked.
            res = if (count <= stock) 0 else -1
        } else if (count > limit) {
            ToastManager.showShortToast(context, "请勿超出限购数")
            placeCursorAtEnd() // 设置 edittext 光标位置
            return -1
        } else {
            res = if (count <= stock) 0 else -1
        }
        if (res == -1) {
            ToastManager.showShortToast(context, "购买数量不可超出剩余量")
        }
        placeCursorAtEnd() // 设置 edittext 光标位置
        return if (res == -1) res else count
    }

    interface OnAddSubListener {
        fun onIncrease(count: Int)
        fun onDecrease(count: Int)
    }

    /**
     * The watcher writes count directly into the owning view and refreshes its buttons.
     */
    class InputWatcher(
        private val context: Context,
        private val view: AddSubView
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrBlank()) {
                return
            }
            val numberStr = s.toString()
            // Clearing the text re-enters this watcher, which then returns at the blank check.
            if (numberStr == "0") {
                ToastManager.showShortToast(context, "购买数量不能为0")
                view.countEdit?.setText("")
                return
            }
            // 如果库存为0，提示暂无库存
            if (view.stock == 0) {
                ToastManager.showShortToast(context, "暂无库存")
                return
            }
            // 如果超过了限购数，弹出提示
            if (numberStr.isNotEmpty() && numberStr.toInt() > view.limit) {
                ToastManager.showShortToast(
                    context,if (!view.limited) "购买数量不可超出剩余量" else "请勿超出限购数"
                )
            }
            // 去除开头的0
            if (numberStr.startsWith("0") && numberStr.length >= 2) {
                // One leading zero is removed per pass, and the setText re-triggers the watcher,
                // so 007 becomes 07 and then 7.
                view.countEdit?.setText(numberStr.substring(1))
                return
            }
            // 设置输入光标位置
            view.countEdit?.let { it.setSelection(it.length()) }

            // 设置当前数量和按键状态
            view.count = view.countEdit?.text.toString().toInt()
            view.updateButtons()
        }
    }
}
