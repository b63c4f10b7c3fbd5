/*
 * A reusable ConstraintLayout header that shows a post author's avatar, nickname, level, time and
 * official badge, filled in by either bindPost or bindUser. Both bind methods store the shown user
 * in the user field. Taps on the avatar, nickname or time read that field to open the user detail
 * page, so a tap before any bind sends id 0 and an empty name. Times are multiplied by 1000
 * (seconds to milliseconds) before they reach TimeFormatter.
 */
package com.pririnix.cgs.ui.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.hide
import app.ui.setVisibleOrGone
import app.user.UserSession
import app.ui.ActivityUtils
import app.util.ImageLoader
import app.util.TimeFormatter
import com.pririnix.cgs.databinding.LayoutCircleUserInfoBinding
import com.pririnix.cgs.entity.PostNew
import com.pririnix.cgs.entity.User
import com.pririnix.cgs.ui.mine.activity.FriendCircleDetailActivity
import app.util.ClickUtils
import java.util.Date
import com.therouter.TheRouter

/**
 * @description 朋友圈中的用户View
 */
class CircleUserInfoView :
    ConstraintLayout {

    /**
     * Layout inflation uses this two-argument form, which passes a defStyle of 0 to the full
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Inflating with attachToRoot true makes the layout's views children of this view, and
        // binding must be set before the click handlers below use it.
        binding =
            LayoutCircleUserInfoBinding.inflate(LayoutInflater.from(getContext()), this, true)

        // The avatar, nickname and time all go through ClickUtils.debounceClick to the same
        // openUserDetail call.
        ClickUtils.debounceClick(binding.ivAvatar) {
            openUserDetail()
        }

        ClickUtils.debounceClick(binding.tvNickName) {
            openUserDetail()
        }

        ClickUtils.debounceClick(binding.tvTimeline) {
            openUserDetail()
        }
    }

    var user: User? = null

    val binding: LayoutCircleUserInfoBinding

    fun getMoreAction(): ImageView {
        return binding.ivMoreAction
    }

    fun bindPost(post: PostNew, isdetail: Boolean = false) {
        user = post.user
        ImageLoader.loadImage(binding.ivAvatar, post.user?.image)
        binding.tvNickName.text = post.user?.nickname
        binding.tvUserLevel.text = "Lv${post.user?.level}"
        if (isdetail) {
            // Detail screens get formatDetail and lists get format, so the same create_at can read
            // differently in the two places.
            binding.tvTimeline.text = TimeFormatter.formatDetail(post.create_at * 1000)
        } else {
            binding.tvTimeline.text = TimeFormatter.format(post.create_at * 1000)
        }
        binding.tvOffical.setVisibleOrGone(post.isOfficial())

        // 打开的如果是朋友圈详情，则不显示用户等级
        var topActivity = ActivityUtils.getTopActivity()
        // The level is hidden when the foreground activity is FriendCircleDetailActivity, checked
        // once at bind time rather than from this view's own host.
        binding.tvUserLevel.setVisibleOrGone(topActivity !is FriendCircleDetailActivity)
    }

    fun bindUser(user: User, createAt: Long) {
        this.user = user
        ImageLoader.loadImage(binding.ivAvatar, user.image)
        binding.tvNickName.text = user.nickname
        binding.tvUserLevel.text = "Lv${user.level}"
        binding.tvTimeline.text = TimeFormatter.formatDetail(createAt * 1000)
        binding.tvOffical.setVisibleOrGone(user.is_official)
        // bindUser always hides the level, whereas bindPost shows it outside the detail screen.
        binding.tvUserLevel.hide()
    }

    /**
     * isMine is true only when a user is bound and its id matches UserSession.userId, so an
     * unbound view never counts as the current user.
     */
    fun openUserDetail() {
        // 进入个人页
        TheRouter.build("oqcgs://activity/mine/mine_circle_user_detail")
            .withLong("userId", user?.id ?: 0L)
            .withString("userName", user?.nickname ?: "")
            .withBoolean("isMine", user != null && user?.id == UserSession.userId)
            .navigation()
    }

}
