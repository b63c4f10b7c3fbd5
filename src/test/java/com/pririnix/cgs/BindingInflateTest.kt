/*
 * Finds the generated view binding classes on the test classpath and inflates each one into a
 * throwaway FrameLayout inside an AppCompat activity. Failures are collected rather than thrown,
 * so one run reports every broken layout, with the first failure named in the message. A second
 * test loads the bundled font and Lottie files and requires each animation to have a positive
 * duration.
 */
package com.pririnix.cgs

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Inflates every layout through its binding's inflate() (whose bind() looks up each view by id and
 * type) inside an AppCompat-themed activity; fails naming the first binding that throws.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /** The binding classes compiled into this build (those still excluded are not there). */
    private fun bindingClasses(): List<Class<*>> {
        // The binding package as a resource path, so the class loader can list its directory.
        val pkg = "com/pririnix/cgs/databinding/"
        val loader = javaClass.classLoader!!
        // Only file: URLs, meaning class directories, are listed; bindings packed in jars are not
        // seen. Names containing $ are nested classes and are dropped. Class.forName is called
        // with initialize false, so no static code runs. For example, ActivityMainBinding.class
        // becomes com.pririnix.cgs.databinding.ActivityMainBinding.
        return loader.getResources(pkg).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).listFiles()?.toList() ?: emptyList() }
            .map { it.name }
            .filter { it.endsWith("Binding.class") && '$' !in it }
            .distinct().sorted()
            .map { Class.forName(pkg.replace('/', '.') + it.removeSuffix(".class"), false, loader) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }

    /**
     * Tries the binding's inflate overloads in a fixed order: inflater, parent and attach flag
     * first, then inflater and parent, then inflater alone. If none exists, getMethod throws
     * NoSuchMethodException, which the caller counts as a failure.
     */
    private fun inflate(type: Class<*>, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val li = LayoutInflater::class.java
        val vg = ViewGroup::class.java
        val m = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(li, vg, Boolean::class.java)) }
        // With attach false, the parent only supplies layout params, and the view is not added to
        // it.
        if (m != null) return m.invoke(null, inflater, parent, false) as ViewBinding
        // A <merge> layout's binding takes a parent and attaches to it.
        val merge = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(li, vg)) }
        // This overload adds the merged children to the given parent itself.
        if (merge != null) return merge.invoke(null, inflater, parent) as ViewBinding
        return type.getMethod("inflate", li).invoke(null, inflater) as ViewBinding
    }

    @Test
    fun everyBindingInflates() {
        // An AppCompat activity supplies the theme attributes and widget substitutions the layouts
        // rely on.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val bindings = bindingClasses()
        // Guards against passing with nothing checked when no class directory is on the classpath.
        assertTrue("no binding classes found", bindings.isNotEmpty())
        val failures = mutableListOf<String>()
        for (type in bindings) {
            try {
                // A new parent for each binding, so children that merge layouts attach do not pile
                // up across bindings.
                val binding = inflate(type, inflater, FrameLayout(activity))
                assertTrue(type.simpleName, binding.root != null)
            } catch (e: Throwable) {
                // Reflection wraps whatever inflate threw in InvocationTargetException; it is
                // unwrapped to report the real cause.
                val cause = if (e is InvocationTargetException) e.targetException else e
                failures += "${type.simpleName}: $cause"
                System.err.println("${type.simpleName} failed:")
                cause.printStackTrace()
            }
        }
        println("BindingInflateTest: ${bindings.size - failures.size}/${bindings.size} bindings inflate")
        if (failures.isNotEmpty()) fail("${failures.size} of ${bindings.size} bindings fail; first: ${failures.first()}\n" + failures.joinToString("\n"))
    }

    /** The font and the Lottie files that the code loads from assets. */
    @Test
    fun assetsLoad() {
        val app = RuntimeEnvironment.getApplication()
        // createFromAsset throws if the file is missing or unreadable.
        assertNotNull(Typeface.createFromAsset(app.assets, "fonts/youshe_font.ttf"))
        for (json in listOf("cgjanim/data.json", "yifananim/yifanbuy.json", "refresh/refresh.json", "loading.json")) {
            // fromAssetSync returns either a composition or an exception; the exception goes into
            // the assert message.
            val result = LottieCompositionFactory.fromAssetSync(app, json)
            assertNotNull("$json: ${result.exception}", result.value)
            assertTrue(json, result.value!!.duration > 0f)
        }
    }
}
