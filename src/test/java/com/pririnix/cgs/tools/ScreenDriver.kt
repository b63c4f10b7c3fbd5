package com.pririnix.cgs.tools

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** Driven by Launch through JUnitCore; not a test of its own (surefire runs *Test classes only). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ScreenDriver.ShownToasts::class])
class ScreenDriver {
    private val app get() = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private val current: Activity get() = controllers.last().get()
    private var shots = 0
    private var toastsSeen = 0
    private var asked: ShadowActivity.PermissionsRequest? = null
    /** What a system image pick or the camera answers: the tests' own small picture. */
    private val picture by lazy { File(app.cacheDir, "picture.png").apply { writeBytes(ClassLoader.getSystemResource("picture.png").readBytes()) } }

    @Test
    fun run() {
        RuntimeEnvironment.setQualifiers(System.getProperty("launch.qualifiers", "w360dp-h640dp-xhdpi"))
        AppStart.backend
        val route = System.getProperty("launch.route", "")
        when {
            route.isEmpty() -> open(app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity"))
            route.contains("://") -> {
                AppStart.navigate(app, route)
                idle()
                open(shadowOf(app).nextStartedActivity ?: error("the router opened nothing for $route"))
            }
            else -> open(Intent(app, Class.forName(if (route.startsWith(".")) app.packageName + route else route)))
        }
        followStartedActivity()
        printToasts()
        val steps = System.getProperty("launch.steps", "").split(';').filter { it.isNotEmpty() }
        try {
            for (step in steps) {
                println("> $step")
                perform(step)
                idle()
                followStartedActivity()
                printToasts()
            }
        } finally { report() }
    }

    /**
     * Opens the activity of [intent] over [under] (already paused) in a device's order: the new one is created,
     * started and resumed, then the one under it is stopped and, if it finishes, destroyed, before the looper runs on.
     */
    private fun open(intent: Intent, under: ActivityController<out Activity>? = null) {
        println("  open ${intent.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val next = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume()
        under?.stop()?.takeIf { it.get().isFinishing }?.let { controllers.remove(it); it.destroy() }
        controllers += next.visible().topActivityResumed(true)
        idle()
    }

    private fun perform(step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "click" -> view(arg).performClick()
            "long" -> view(arg).performLongClick()
            "touch" -> touch(view(arg))
            "tap" -> clickable(reach("text '$arg'") { shownText(arg) }).performClick()
            "type" -> (view(arg.substringBefore('=')) as EditText).setText(arg.substringAfter('='))
            "item" -> {
                val pos = arg.substringAfter('=').toInt()
                val rv = view(arg.substringBefore('=')) { ((it as RecyclerView).adapter?.itemCount ?: 0) > pos } as RecyclerView
                rv.scrollToPosition(pos); idle(); layout()
                (rv.findViewHolderForAdapterPosition(pos) ?: error("item $pos not laid out")).itemView.performClick()
            }
            // a device's back key, down and up through the topmost window: a popup or dialog takes it first, else the
            // screen's own key handling (onKeyDown, and onKeyUp's onBackPressed)
            "back" -> roots().first().let { top -> for (a in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.dispatchKeyEvent(KeyEvent(a, KeyEvent.KEYCODE_BACK)) }
            // in steps, with real pauses, so the backend stand-in's answers land while the clock runs
            "wait" -> repeat((arg.toLong() / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
            "until" -> {
                val end = System.currentTimeMillis() + 60_000
                while (shownText(arg, part = true) == null) {
                    check(System.currentTimeMillis() < end) { "'$arg' did not show within a minute" }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50)
                    followStartedActivity()
                }
            }
            "shot" -> screenshot()
            else -> error("unknown step '$step'")
        }
    }

    /**
     * Follows started activities in the order they were started, whichever context started them (Robolectric hands
     * back the latest first), and drops finished ones (a splash screen that moves on); when the top one finishes,
     * resumes the one below. Grants the permissions asked for and answers an image pick or the camera with [picture].
     */
    private fun followStartedActivity() {
        val started = ArrayDeque<Intent>()
        while (true) {
            shadowOf(current).lastRequestedPermission?.takeIf { it !== asked }?.let { r ->
                asked = r
                println("  -> granted ${r.requestedPermissions.joinToString()}")
                shadowOf(app).grantPermissions(*r.requestedPermissions)
                current.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size))
                idle()
            }
            started += generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            val next = started.removeFirstOrNull()
            if (next == null) {
                if (controllers.size < 2 || !current.isFinishing) break
                val top = controllers.removeLast().pause()
                controllers.last().restart().resume().topActivityResumed(true)
                top.stop().destroy()
                println("  <- back to ${current.javaClass.name}")
                idle(); continue
            }
            if (next.action in PICKS) {
                println("  -> ${next.action} answered with ${picture.path}")
                shadowOf(current).receiveResult(next, Activity.RESULT_OK,
                    Intent().setData(Uri.fromFile(picture)).putExtra("data", picture.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }))
                idle(); continue
            }
            if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) continue // answered above
            if (next.component == null) { println("  -> started ${next.action} ${next.data ?: ""} (outside the app)"); continue }
            println("  -> started ${next.component?.className}")
            open(next, controllers.last().pause())
        }
        controllers.filter { it !== controllers.last() && it.get().isFinishing }.forEach { controllers.remove(it); it.destroy() }
    }

    /**
     * The view named [name], once [ready]: `<id>`, `<id>#<n>` the n-th of the shown views with that id (topmost window
     * first, then top to bottom, left to right), and either with `/<n>` its n-th shown child (a view without an id).
     */
    private fun view(name: String, ready: (View) -> Boolean = { true }): View {
        val idName = name.substringBefore('#').substringBefore('/')
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        require(id != 0) { "no id '$idName'" }
        val nth = name.substringAfter('#', "1").substringBefore('/').toInt()
        val child = name.substringAfter('/', "").toIntOrNull()
        val loc = IntArray(2)
        return reach("id '$name'") { roots().flatMap { r -> shownViews(r).filter { it.id == id }
                .sortedBy { v -> v.getLocationOnScreen(loc); loc[1] * 100_000L + loc[0] } }.getOrNull(nth - 1)
            ?.let { v -> if (child == null) v else shownViews(v).filter { it.parent === v }.getOrNull(child - 1) }?.takeIf(ready) }
    }

    /** A finger's tap: a down and an up through [v]'s window at the centre of what shows of [v]. */
    private fun touch(v: View) {
        val at = Rect().also { v.getGlobalVisibleRect(it) }
        val t = SystemClock.uptimeMillis()
        for (a in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, a, at.exactCenterX(), at.exactCenterY(), 0).let { v.rootView.dispatchTouchEvent(it); it.recycle() }
    }

    /**
     * The view [find] gives, once it shows and no dialog window above it takes the touches (a loading dialog): as a
     * user, the step waits for that, in real time and on the app's clock, for a minute at most.
     */
    private fun reach(what: String, find: () -> View?): View {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            val v = find()
            if (v != null && roots().takeWhile { it !== v.rootView }
                    .mapNotNull { (it.layoutParams as? WindowManager.LayoutParams)?.flags }.all { it and PASS_TOUCHES != 0 }) return v
            check(System.currentTimeMillis() < end) {
                if (v == null) "$what is not on screen on ${current.javaClass.simpleName}" else "$what stays under a dialog window" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50)
            followStartedActivity()
        }
    }

    /** Where steps look, topmost first: the current activity's other windows (dialogs), its popups, its own window. */
    private fun roots(): List<View> {
        val decor = current.window.decorView as ViewGroup
        val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
            .filter { it !== decor && it.isShown && BasePopupView.findActivity(it.context) === current }
        val popups = (0 until decor.childCount).map { decor.getChildAt(it) }.filter { it is BasePopupView && it.isShown }
        return windows.reversed() + popups.reversed() + decor
    }

    /** A shown text (not a field's own) that is text, or for part holds it. */
    private fun shownText(text: String, part: Boolean = false) = roots().firstNotNullOfOrNull { r -> shownViews(r)
        .firstOrNull { it is TextView && it !is EditText && (it.text.toString() == text || part && it.text.contains(text)) } }

    private fun clickable(v: View): View {
        var x: View? = v
        while (x != null && !x.isClickable) x = x.parent as? View
        return x ?: v
    }

    /** The views of [root] that a user sees: shown, and not off-screen (a pager's other pages), clipped away or scrolled out. */
    private fun shownViews(root: View): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown || v is BasePopupView && v !== root) return
            if (onScreen(v)) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Whether [v] shows in its window's visible area. A text shows only with a size of its own. Another view without
     * size here (an icon the layout gives no image, or a holder of such icons only) counts by its place: inside the
     * visible area of its nearest ancestor with size.
     */
    private fun onScreen(v: View): Boolean {
        if (v is TextView) return v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(Rect())
        val chain = generateSequence(v) { it.parent as? View }.toList()
        val holder = chain.drop(chain.indexOfLast { it.width == 0 || it.height == 0 } + 1).firstOrNull() ?: return true
        val area = Rect()
        val shows = holder.getGlobalVisibleRect(area)
        if (holder === v || !shows) return shows
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return at[0] in area.left..area.right && at[1] in area.top..area.bottom
    }

    private fun layout() {
        val d = current.window.decorView
        d.measure(View.MeasureSpec.makeMeasureSpec(d.width, View.MeasureSpec.EXACTLY),
                  View.MeasureSpec.makeMeasureSpec(d.height, View.MeasureSpec.EXACTLY))
        d.layout(0, 0, d.width, d.height)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun printToasts() {
        ShownToasts.texts.drop(toastsSeen).forEach { println("  toast: $it") }
        toastsSeen = ShownToasts.texts.size
    }

    /** Notes each toast's text as it shows (the app reuses one Toast and only changes its text). */
    @Implements(Toast::class)
    class ShownToasts : ShadowToast() {
        @Implementation override fun show() { texts += ReflectionHelpers.getField<String>(this, "text"); super.show() }
        companion object { val texts = ArrayList<String?>() }
    }

    /** Prints the visible texts, the topmost popup or dialog first, then those of the screen under it. */
    private fun report() {
        printToasts()
        val loc = IntArray(2)
        for (root in roots()) {
            println("== " + when { root === current.window.decorView -> current.javaClass.name
                                   root is BasePopupView -> "popup ${root.javaClass.name}"; else -> "dialog window" })
            shownViews(root).filterIsInstance<TextView>()
                .filter { it.text.isNotEmpty() || (it is EditText && it.hint != null) }
                .map { v -> v.getLocationOnScreen(loc); Triple(loc[1], loc[0], v) }
                .sortedWith(compareBy({ it.first }, { it.second }))
                .forEach { (_, _, v) ->
                    val id = if (v.id != View.NO_ID) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
                    val text = if (v.text.isEmpty() && v is EditText) "(hint) ${v.hint}" else v.text
                    println("  ${v.javaClass.simpleName}${id?.let { "#$it" } ?: ""}: $text")
                }
        }
        screenshot()
    }

    /** The screen's window with each shown dialog window drawn over it at its place (and its dim, where it asks one). */
    private fun screenshot() {
        val root = current.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        for (w in roots().filter { it !is BasePopupView }.asReversed()) {
            val lp = w.layoutParams as WindowManager.LayoutParams
            if (w !== root && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            // placed as a window manager does, by its gravity and offsets on the screen (the host places none)
            val at = Rect().also { if (w === root) it.set(0, 0, w.width, w.height) else
                Gravity.apply(lp.gravity, w.width, w.height, Rect(0, 0, root.width, root.height), lp.x, lp.y, it) }
            canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat()); w.draw(canvas); canvas.restore()
        }
        val dir = File(System.getProperty("launch.out", "target/screens")).apply { mkdirs() }
        val f = File(dir, "%02d-%s.png".format(++shots, current.javaClass.simpleName))
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${f.path} (${bmp.width}x${bmp.height})")
    }

    private companion object {
        /** A window with one of these lets touches outside it through to the windows under it. */
        const val PASS_TOUCHES = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        val PICKS = setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK, MediaStore.ACTION_IMAGE_CAPTURE)
    }
}
