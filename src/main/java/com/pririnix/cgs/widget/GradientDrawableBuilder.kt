/*
 * Fluent wrapper that applies fill, gradient, corner, shape and stroke settings to one
 * GradientDrawable created at construction, and hands it out from build. Each setter mutates that
 * instance and returns the builder for chaining.
 */
package com.pririnix.cgs.widget

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class GradientDrawableBuilder {
    /**
     * This property is public and nullable. If it is set to null, every setter becomes a no-op and
     * build returns a new, unconfigured GradientDrawable.
     */
    var drawable: GradientDrawable? = null

    init {
        if (drawable == null) {
            drawable = GradientDrawable()
        }
    }

    /**
     * Returns the same instance on each call, so setters called after build still change drawables
     * already handed out.
     */
    fun build(): Drawable {
        return drawable?:GradientDrawable()
    }

    fun colors(colors: IntArray): GradientDrawableBuilder {
        drawable?.apply {
            setColors(colors)
        }
        return this
    }
    fun cornerRadii(radii: FloatArray): GradientDrawableBuilder {
        drawable?.apply {
            cornerRadii = radii
        }
        return this
    }

    fun cornerRadius(value: Float): GradientDrawableBuilder {
        drawable?.apply {
            cornerRadius = value
        }
        return this
    }
    fun orientation(orientation: GradientDrawable.Orientation): GradientDrawableBuilder {
        drawable?.apply {
            setOrientation(orientation)
        }
        return this
    }
    fun shape(value: Int): GradientDrawableBuilder {
        drawable?.apply {
            shape = value
        }
        return this
    }
    fun color(color: Int): GradientDrawableBuilder {
        drawable?.apply {
            setColor(color)
        }
        return this
    }
    fun stroke(width: Int, color: Int): GradientDrawableBuilder {
        drawable?.apply {
            setStroke(width, color)
        }
        return this
    }
}
