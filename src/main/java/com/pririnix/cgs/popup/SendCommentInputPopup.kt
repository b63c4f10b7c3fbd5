/*
 * Collects a comment in a bottom popup and hands the text to send when the send button is tapped,
 * after hiding the keyboard. The popup is not dismissed here. Send is enabled only while the text
 * is not blank, which is checked through a 10 ms debounced listener.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.widget.EditText
import app.util.clickNoRepeat
import app.ui.KeyboardUtils
import app.ui.addDebouncedTextListener
import com.freddy.silhouette.widget.button.SleTextButton
import com.pririnix.cgs.R
import win.regin.base.BaseBottomPopupView

/**
 * 发送评论的弹窗
 * c:上下文
 * hint提示词
 * send(String)；返回输入的评论
 */
class SendCommentInputPopup(
  c: Context, hint: String?, content: String?, val send: (String) -> Unit
) : BaseBottomPopupView(c) {
  var hint: String? = null
  val content: String?
  private var inputEditText: EditText? = null
  private var sendButton: SleTextButton? = null

  init {
    this.hint = hint

    this.content = content
  }

  override fun onCreate() {
    super.onCreate()
    inputEditText = findViewById(R.id.et_comment)
    sendButton = findViewById(R.id.tv_send)
    inputEditText?.hint = hint
    inputEditText?.addDebouncedTextListener(10L) {
      //当输入有文字的时候按钮才可点击
      sendButton?.isEnabled = !it.isBlank()
    }

    if (content != null) {
      inputEditText?.setText(content)
    }
    sendButton?.clickNoRepeat {
      KeyboardUtils.hideSoftInput(inputEditText!!)
      send.invoke(inputEditText?.text.toString())
    }

  }

  fun resetInput(hint: String?) {
    inputEditText?.hint = hint
    inputEditText?.setText("")
  }

  /**
   * Renamed for the JVM so it does not clash with the setter of hint. Before onCreate only the
   * stored hint changes, and onCreate applies it.
   */
  @JvmName("updateHint") fun setHint(h: String?) { hint = h; inputEditText?.hint = h }

  override fun getImplLayoutId(): Int = R.layout.layout_post_detail_send_comment
}
