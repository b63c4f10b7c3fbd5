/*
 * Collects the nickname, gender and birthday of a profile form and holds them until the hosting
 * UserInfoActivity reads them through the get methods. Gender starts from the session user's sex
 * when set, else 男, and changes through a two-choice picker; birthday stays 0 until a date is
 * picked. Each nickname edit tells the activity whether the text is non-blank. The binding lives
 * from onCreateView to onDestroyView, so the getters and hideKeyboard fall back to empty results
 * once the view is gone.
 */
package com.pririnix.cgs.ui.mine.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.user.UserSession
import app.util.DialogPickers
import app.util.TimeFormatter
import app.util.clickNoRepeat
import com.bumptech.glide.Glide
import com.pririnix.cgs.databinding.FragmentUserinfoBaseBinding
import com.pririnix.cgs.ui.mine.activity.UserInfoActivity
import picker.InputItem
import java.util.Calendar

/**
 * The first-login profile step of UserInfoActivity (fragment_userinfo_base): nickname, gender and
 * birthday; the avatar stays the account's current one. Submit shows once a nickname is typed.
 */
class UserInfoBaseFragment : Fragment() {
    private var binding: FragmentUserinfoBaseBinding? = null
    private var gender = "男"
    /**
     * Birthday in seconds; 0 means no date was picked, and getBirthday then returns that 0.
     */
    private var birthday = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUserinfoBaseBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        // The session value is read once here, so a later change to the session user does not
        // update this view.
        UserSession.liveUserInfo().value?.let { user ->
            if (user.user_sex.isNotBlank()) gender = user.user_sex
            if (user.user_avatar.isNotBlank()) Glide.with(this).load(user.user_avatar).into(b.ivAvatar)
        }
        b.tvSex.text = gender
        b.etNickName.doAfterTextChanged { (activity as? UserInfoActivity)?.showSubmitButton(!it.isNullOrBlank()) }
        b.tvSex.clickNoRepeat {
            DialogPickers.showInputDialog("请选择性别", arrayOf(InputItem("男"), InputItem("女"))) {
                gender = it.trim()
                b.tvSex.text = gender
            }
        }
        b.tvBirthday.clickNoRepeat {
            DialogPickers.showDatePicker(3, endYear = Calendar.getInstance().get(Calendar.YEAR)) { date ->
                birthday = date.time / 1000 // seconds, as the server stores it
                // The label keeps the full date while the stored value drops the milliseconds by
                // integer division: a time of 1,000,000,123,456 ms is kept as 1,000,000,123.
                b.tvBirthday.text = TimeFormatter.format(date.time, "yyyy-MM-dd")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Empty when the view is gone or nothing was typed; surrounding spaces are trimmed.
     */
    fun getNickname(): String = binding?.etNickName?.text?.toString()?.trim() ?: ""
    fun getAvatar(): String = UserSession.liveUserInfo().value?.user_avatar ?: ""
    fun getGender(): String = gender
    fun getBirthday(): Long = birthday

    fun hideKeyboard() {
        val et = binding?.etNickName ?: return
        (et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(et.windowToken, 0)
        et.clearFocus()
    }
}
