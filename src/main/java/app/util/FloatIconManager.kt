package app.util

import android.widget.ImageView
import app.ui.ActivityUtils
import com.bumptech.glide.Glide
import com.lzf.easyfloat.EasyFloat
import com.pririnix.cgs.R

/**
 * Image float icons (layout float_icon) by tag, on EasyFloat: shown at gravity/offset over the
 * top activity, a tap runs the action. showFloat, createFloat and show are the three call forms.
 */
object FloatIconManager {
    /** Tags this app shows floats under (the redraw float is made by MainActivity directly). */
    private val tags = mutableSetOf("redrawGachaProp1")

    fun showFloat(tag: String, image: String, gravity: Int, x: Int, y: Int, action: () -> Unit) {
        val activity = ActivityUtils.getTopActivity() ?: return
        tags.add(tag)
        if (EasyFloat.getFloatView(tag) != null) return EasyFloat.show(tag)
        EasyFloat.with(activity).setTag(tag).setGravity(gravity, x, y).setLayout(R.layout.float_icon) {
            val iv = it.findViewById<ImageView>(R.id.ivFloat)
            if (image.isNotEmpty()) Glide.with(iv).load(image).into(iv)
            iv.clickNoRepeat { action() }
        }.show()
    }

    fun createFloat(tag: String, image: String, gravity: Int, x: Int, y: Int, action: () -> Unit) =
        showFloat(tag, image, gravity, x, y, action)

    fun show(tag: String, image: String, gravity: Int, x: Int, y: Int, action: () -> Unit) =
        showFloat(tag, image, gravity, x, y, action)

    fun removeFloat(tag: String) = EasyFloat.dismiss(tag)

    fun removeAllFloats() = tags.forEach { EasyFloat.dismiss(it) }
}
