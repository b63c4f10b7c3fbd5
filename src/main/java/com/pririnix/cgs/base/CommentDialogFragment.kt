/*
 * Single-button message dialog: setContent stores the text before showing, onViewCreated fills the
 * message and the brown confirm button, and onStart styles the window. On confirm, depending on
 * the message text, it may post a redraw refresh to two event channels and finish the top
 * activity. It then dismisses a floating window and the dialog. isInitDialog is set by setContent
 * and cleared in onDismiss.
 */
package com.pririnix.cgs.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.util.clickNoRepeat
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.enumtype.RefreshType
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.pririnix.cgs.widget.OqsCommonButtonRoundView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.EasyFloat
import app.ui.ActivityUtils
import app.ui.hide

const val redrawGachaHint1 = "商品未找到，刷新看看"
const val redrawGachaHint2 = "商品未找到"
class CommentDialogFragment: DialogFragment() {
    private var mView: View? = null
    private var mDialog: Dialog? = null
    /**
     * Substrings that, when found in the message, make confirm finish the current top activity.
     */
    private val finishTag = arrayListOf<String>(
        "本期活动已结束"
    )
    //********* dialog 配置  ************
    private var isCancel = false
    /**
     * True from setContent until the dialog is dismissed.
     */
    var isInitDialog = false  //默认初始处理initDialog
    private var msg =""

    private var tvCenterMsg: TextView?=null

    fun isShowing():Boolean{
        return mDialog!=null && mDialog!!.isShowing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.popup_msg_new, container, false)
        return mView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isInitDialog = false
    }
    override fun onStart() {
        super.onStart()
        mDialog = dialog
        if (mDialog?.window != null) {
            mDialog?.window?.setBackgroundDrawableResource(R.color.color00000000)
            // isCancel is read here, after onViewCreated has run, so the change made there for the
            // matching message takes effect.
            mDialog?.setCancelable(isCancel)
            mDialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvCenterMsg = mView?.findViewById(R.id.tv_center_msg)
        mView?.findViewById<OqsCommonButtonRoundView>(R.id.cancel_btn_view)?.hide()
        mView?.findViewById<OqsCommonButtonRoundView>(R.id.confirm_btn_view)?.run {
            commonBtnType = OqsCommonBtnType.TYPE_BROWN
            setText("确定")
            clickNoRepeat{
                // Only an exact match of either redraw hint posts RefreshRedrawGacha, once on each
                // of the two channels.
                if(msg == redrawGachaHint1 || msg == redrawGachaHint2){
                    LiveEventBus.get<RefreshType>("OQS_CABINET_EVENT_AC").post(RefreshType.RefreshRedrawGacha)
                    LiveEventBus.get<RefreshType>("OQS_CABINET_EVENT").post(RefreshType.RefreshRedrawGacha)
                }
                finishActivity(msg)
                EasyFloat.dismiss("tag1")
                mDialog?.dismiss()
            }
        }
        mView?.findViewById<TextView>(R.id.tv_center_msg)?.run {
            // A message containing this text is start-aligned and makes the dialog cancelable; all
            // others are centred and stay non-cancelable.
            this.gravity = if(msg.contains("心愿值已超出")){
                isCancel = true
                Gravity.START
            } else {
                Gravity.CENTER
            }
            text = msg
        }

    }

    private fun finishActivity(msg: String) {
        finishTag.forEach {
            if(msg.contains(it)){
                // Finishes whatever activity is on top, which need not be the dialog's host.
                ActivityUtils.getTopActivity().finish()
            }
        }
    }

    fun setContent(content: String){
        isInitDialog = true
        msg = content
    }
}
