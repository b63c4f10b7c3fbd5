/*
 * Tests the circle post detail screen against the backend, with `freshBackendSignedIn` run before
 * each test. A post id is taken from the raw JSON of the first feed page. The screen is opened by
 * navigating to its deep link with that id and building the recorded intent, without making it
 * visible. Likes go through view clicks; comments go straight through the view model's
 * `sendComment`, or through the image viewer's input. Persistence is checked by opening a second
 * detail screen for the same id and waiting for its own read.
 */
package com.pririnix.cgs.ui.mine

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.freshBackendSignedIn
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.pririnix.cgs.R
import app.user.UserSession
import com.pririnix.cgs.entity.AddCommentRequestBean
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.mine.activity.FriendCircleDetailActivity
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Post detail (mine/mine_circle_detail) against the backend stand-in: post shown, like and comment come back on the next read. */
@RunWith(RobolectricTestRunner::class)
class CircleDetailTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        freshBackendSignedIn()
    }

    private fun firstPostId(): String {
        // The feed is fetched over plain HTTP without a token header.
        val body = URL(backend.baseUrl() + "v1/circle/posts?page=0").readText()
        // Takes the first digit-only id directly followed by a "user" key, so it depends on that
        // field order in the JSON. The `!!` throws when no post matches.
        return Regex("\"id\":\"(\\d+)\",\"user\"").find(body)!!.groupValues[1]
    }

    private fun open(id: String): FriendCircleDetailActivity {
        AppStart.navigate(app, "oqcgs://activity/mine/mine_circle_detail?circleId=$id")
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(app).nextStartedActivity ?: error("nothing opened")
        // Fails early if the deep link resolved to any activity other than the detail screen.
        assertEquals(FriendCircleDetailActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(FriendCircleDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailShowsPostAndKeepsLikeAndComment() {
        val id = firstPostId()
        val act = open(id)
        // The activity takes the id from the route's circleId query parameter.
        assertEquals(id, act.circleId)
        // Both the post text and a Success for the comment list must have arrived before
        // commenting, so the list's answer cannot land after the new comment.
        idleUntil("post text and its comments") { act.mBinding().tvCircleContent.text.toString().contains("今天抽到了隐藏款") &&
            act.mModel().circleDetailCommentResponse.value is com.pririnix.cgs.base.ext.ResultState.Success }
        act.mBinding().ivDetailZan.performClick()
        // The like counts only when its request was sent and the like count text reads "1".
        idleUntil("like") { backend.requests().any { it.startsWith("POST /v1/circle/post/$id/like") } && act.mBinding().tvDetailZan.text == "1" }
        // No LoadingFragment may remain attached after the like completes.
        assertTrue(act.supportFragmentManager.fragments.none { it is com.pririnix.cgs.popup.LoadingFragment })
        act.mModel().sendComment(id, AddCommentRequestBean("好看"))
        idleUntil("comment") { act.mBinding().circleDetailRecycle.adapter!!.itemCount == 1 }
        // A second screen for the same post must read back the like count, the selected like icon
        // and the one comment from the server.
        val again = open(id)
        idleUntil("reread") { again.mBinding().tvDetailZan.text == "1" && again.mBinding().ivDetailZan.isSelected &&
            again.mBinding().circleDetailRecycle.adapter!!.itemCount == 1 }
    }

    @Test
    fun aReplyNamesTheAuthorOfTheCommentItAnswers() {
        val id = firstPostId()
        val act = open(id)
        val comments = act.mBinding().circleDetailRecycle
        // the comment list's answer replaces the list: it lands before commenting
        idleUntil("post text and its comments") { act.mBinding().tvCircleContent.text.toString().contains("今天抽到了隐藏款") &&
            act.mModel().circleDetailCommentResponse.value is com.pririnix.cgs.base.ext.ResultState.Success }
        act.mModel().sendComment(id, AddCommentRequestBean("好看"))
        idleUntil("comment") { comments.adapter!!.itemCount == 1 }
        // The comment just sent supplies the comment id and author id that the reply needs.
        val first = (comments.adapter as app.adapter2.CommentAdapter).items[0]
        // RequestReply carries the answered comment's id, its text and its author's id.
        act.mModel().sendComment(id, AddCommentRequestBean("同意").apply { setReplay(com.pririnix.cgs.entity.RequestReply(first.id, "好看", first.user.id)) })
        idleUntil("the reply") { comments.adapter!!.itemCount == 2 }
        // Newest comments come first, so index 0 is the reply. It must name the author of the
        // first comment, which the signed-in user wrote.
        assertEquals("星河用户", (comments.adapter as app.adapter2.CommentAdapter).items[0].reply?.user?.nickname)
        val again = open(id).mBinding().circleDetailRecycle // the answered comment counts its reply on the next read
        // On a fresh read the first comment sits at index 1, with its reply counted.
        idleUntil("reread") { (again.adapter as app.adapter2.CommentAdapter).items.getOrNull(1)?.comments == 1 }
    }

    @Test
    fun emptyCommentIsRefusedByTheServer() {
        val id = firstPostId()
        val act = open(id)
        idleUntil("post") { backend.requests().any { it.startsWith("GET /v1/circle/post/$id") } }
        // The comment text is a single space.
        act.mModel().sendComment(id, AddCommentRequestBean(" "))
        idleUntil("refused") { backend.requests().any { it.startsWith("POST /v1/circle/post/$id/comment") } }
        // Gives the refusal 300 ms of looper time to be handled; the comment list must still be
        // empty afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0, act.mBinding().circleDetailRecycle.adapter!!.itemCount)
    }

    @Test
    fun aCommentSentFromTheImageViewerIsCounted() {
        val act = open(firstPostId())
        val images = act.mBinding().circleListImgRecy
        idleUntil("the post's images") { (images.adapter?.itemCount ?: 0) > 0 }
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        // The image list is laid out by hand so the holder at position 0 exists to be clicked.
        images.layout(0, 0, 1080, images.measuredHeight)
        images.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val decor = act.window.decorView
        // The image viewer is attached outside the content layout, so it is found through the
        // decor view.
        idleUntil("the image viewer") { decor.findViewById<View>(R.id.imgping) != null }
        decor.findViewById<View>(R.id.imgping).performClick()
        decor.findViewById<EditText>(R.id.et_comment).setText("好看")
        decor.findViewById<View>(R.id.tv_send).performClick()
        // The comment count in the header must rise to 1 after sending from the viewer.
        idleUntil("the counted comment") { act.mBinding().circleDetailCommentCount.text.toString() == "评论（1）" }
    }
}
