/*
 * Tests the circle feed and the circle publish screen against the backend, with
 * `freshBackendSignedIn` run before each test. `open` navigates through AppStart, idles the main
 * looper and builds whatever activity the recorded intent names, set up but not made visible. Feed
 * checks read the adapter's items and reopen the screen to see what the server stored. Publish
 * checks combine the publish button's enabled state, the backend's request log and a raw read of
 * the topic feed.
 */
package com.pririnix.cgs.ui.mine

import com.pririnix.cgs.tools.idleUntil
import com.pririnix.cgs.tools.freshBackendSignedIn
import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.adapter2.FriendCircleAdapter
import app.user.UserSession
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.mine.activity.CirclePublishActivity
import com.pririnix.cgs.ui.mine.activity.FriendCircleActivity
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The circle feed (mine/friend_circle) and publishing (mine/mine_circle_publish) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CircleFeedPublishTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppStart.backend

    @Before
    fun setUp() {
        freshBackendSignedIn()
    }

    private fun <T : Activity> open(route: String): T {
        AppStart.navigate(app, route)
        shadowOf(Looper.getMainLooper()).idle()
        // Fails with the route in the message when navigation started nothing.
        val intent: Intent = shadowOf(app).nextStartedActivity ?: error("nothing opened for $route")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    @Test
    fun feedShowsPostsAndLikeComesBackOnNextRead() {
        val act = open<FriendCircleActivity>("oqcgs://activity/mine/friend_circle")
        val adapter = act.mBinding().circleRecycle.adapter as FriendCircleAdapter
        // The seeded feed is expected to hold exactly two posts.
        idleUntil("posts") { adapter.itemCount == 2 }
        val id = adapter.items[0].id
        // The like goes straight through the view model rather than through a row click.
        act.mModel().circleLike(id)
        idleUntil("like sent") { backend.requests().any { it.startsWith("POST /v1/circle/post/$id/like") } }
        val again = open<FriendCircleActivity>("oqcgs://activity/mine/friend_circle")
        val a2 = again.mBinding().circleRecycle.adapter as FriendCircleAdapter
        // `firstOrNull` keeps the wait polling until the post is loaded on the new screen and
        // marked liked.
        idleUntil("liked on reread") { a2.items.firstOrNull { it.id == id }?.is_like == true }
    }

    @Test
    fun publishWithTopicAndImageAppearsInTheFeed() {
        val act = open<CirclePublishActivity>("oqcgs://activity/mine/mine_circle_publish?topic=新品")
        val b = act.mBinding()
        // The topic query parameter prefills the input with the topic wrapped in # signs.
        assertEquals("#新品#", b.circlePublishInput.text.toString())
        b.circlePublishInput.setText("#新品# 晒一下")
        // Lets text watchers run for 100 ms of looper time; publishing stays disabled while there
        // is no photo, even though text is present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse("no photo yet: publish stays off", b.publishBtn.isEnabled)
        // The file is only 64 bytes in a .jpg temp file, used as a photo path.
        val img = File.createTempFile("post", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        b.addPhotoview.setPhotos(arrayListOf(img.absolutePath))
        // The same text is set again after the photo is added, so the enable check runs on a text
        // change with a photo present.
        b.circlePublishInput.setText("#新品# 晒一下")
        idleUntil("publish enabled") { b.publishBtn.isEnabled }
        b.publishBtn.performClick()
        // Succeeds only once the publish request was sent and the screen has started finishing.
        idleUntil("published") { backend.requests().any { it.startsWith("POST /v1/circle/publish") } && act.isFinishing }
        // The topic feed is read back over plain HTTP with the topic URL-encoded as UTF-8.
        val body = URL(backend.baseUrl() + "v1/circle/posts?page=0&topic=" + java.net.URLEncoder.encode("新品", "UTF-8")).readText()
        assertTrue(body, body.contains("晒一下"))
    }

    @Test
    fun textOver140IsRefusedWithoutARequest() {
        val act = open<CirclePublishActivity>("oqcgs://activity/mine/mine_circle_publish")
        val b = act.mBinding()
        val img = File.createTempFile("post", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        b.addPhotoview.setPhotos(arrayListOf(img.absolutePath))
        b.circlePublishInput.setText("字".repeat(141))
        // At 141 characters the counter reads 141/140 while publishing stays enabled, so the
        // length limit is enforced only on click.
        idleUntil("counter") { b.tvInputNum.text.toString() == "141/140" && b.publishBtn.isEnabled }
        b.publishBtn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("字数超出上限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The refusal must come from the screen itself: a toast, and no publish request in the
        // backend's log.
        assertTrue(backend.requests().none { it.startsWith("POST /v1/circle/publish") })
    }
}
