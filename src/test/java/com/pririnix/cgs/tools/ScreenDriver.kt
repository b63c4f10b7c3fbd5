package com.pririnix.cgs.tools

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Driven by Launch through JUnitCore; not a test of its own (surefire runs *Test classes only). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenDriver {
    private val app get() = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private val current: Activity get() = controllers.last().get()
    private var shots = 0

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
        val steps = System.getProperty("launch.steps", "").split(';').filter { it.isNotEmpty() }
        for (step in steps) {
            println("> $step")
            perform(step)
            idle()
            followStartedActivity()
        }
        report()
    }

    private fun open(intent: Intent) {
        println("  open ${intent.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        controllers += Robolectric.buildActivity(cls, intent).setup()
        idle()
    }

    private fun perform(step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "click" -> view(arg).performClick()
            "tap" -> (shownViews().firstOrNull { it is TextView && it.text.toString() == arg }
                ?: error("no visible text '$arg'")).let { clickable(it).performClick() }
            "type" -> (view(arg.substringBefore('=')) as EditText).setText(arg.substringAfter('='))
            "item" -> {
                val rv = view(arg.substringBefore('=')) as RecyclerView
                val pos = arg.substringAfter('=').toInt()
                rv.scrollToPosition(pos); idle(); layout()
                (rv.findViewHolderForAdapterPosition(pos) ?: error("item $pos not laid out")).itemView.performClick()
            }
            "back" -> { current.onBackPressed(); idle(); if (current.isFinishing && controllers.size > 1) controllers.removeLast().pause().stop().destroy() }
            // in steps, with real pauses, so the backend stand-in's answers land while the clock runs
            "wait" -> repeat((arg.toLong() / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
            "shot" -> screenshot()
            else -> error("unknown step '$step'")
        }
    }

    /** Follows started activities, and drops finished ones (a splash screen that moves on). */
    private fun followStartedActivity() {
        while (true) {
            val next = controllers.asReversed().firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity }
                ?: shadowOf(app).nextStartedActivity ?: break
            if (next.component == null) { println("  -> started ${next.action} ${next.data ?: ""} (outside the app)"); continue }
            println("  -> started ${next.component?.className}")
            controllers.last().pause().stop()
            open(next)
        }
        controllers.filter { it !== controllers.last() && it.get().isFinishing }.forEach { controllers.remove(it); it.destroy() }
    }

    private fun view(idName: String): View {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        require(id != 0) { "no id '$idName'" }
        return current.findViewById(id) ?: error("id '$idName' is not on ${current.javaClass.simpleName}")
    }

    private fun clickable(v: View): View {
        var x: View? = v
        while (x != null && !x.isClickable) x = x.parent as? View
        return x ?: v
    }

    private fun shownViews(): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(current.window.decorView)
        return out
    }

    private fun layout() {
        val d = current.window.decorView
        d.measure(View.MeasureSpec.makeMeasureSpec(d.width, View.MeasureSpec.EXACTLY),
                  View.MeasureSpec.makeMeasureSpec(d.height, View.MeasureSpec.EXACTLY))
        d.layout(0, 0, d.width, d.height)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun report() {
        println("== ${current.javaClass.name}")
        val loc = IntArray(2)
        shownViews().filterIsInstance<TextView>()
            .filter { it.text.isNotEmpty() || (it is EditText && it.hint != null) }
            .map { v -> v.getLocationOnScreen(loc); Triple(loc[1], loc[0], v) }
            .sortedWith(compareBy({ it.first }, { it.second }))
            .forEach { (_, _, v) ->
                val id = if (v.id != View.NO_ID) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
                val text = if (v.text.isEmpty() && v is EditText) "(hint) ${v.hint}" else v.text
                println("  ${v.javaClass.simpleName}${id?.let { "#$it" } ?: ""}: $text")
            }
        screenshot()
    }

    private fun screenshot() {
        val root = current.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val dir = File(System.getProperty("launch.out", "target/screens")).apply { mkdirs() }
        val f = File(dir, "%02d-%s.png".format(++shots, current.javaClass.simpleName))
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${f.path} (${bmp.width}x${bmp.height})")
    }
}
