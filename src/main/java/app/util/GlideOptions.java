package app.util;

import android.content.res.Resources;

import c6.a_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override calls the RequestOptions version and only narrows the return type, so chained
 * calls keep returning GlideOptions. Any new option method needs the same cast to keep chains
 * typed.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideOptions h(l5.j_2 strategy) {
        return (GlideOptions) super.h(strategy);
    }

    @Override
    public GlideOptions j() {
        return (GlideOptions) super.j();
    }

    @Override
    public GlideOptions k(DownsampleStrategy strategy) {
        return (GlideOptions) super.k(strategy);
    }

    @Override
    public GlideOptions l(int resourceId) {
        return (GlideOptions) super.l(resourceId);
    }

    @Override
    public GlideOptions m(DecodeFormat format) {
        return (GlideOptions) super.m(format);
    }

    @Override
    public GlideOptions R() {
        return (GlideOptions) super.R();
    }

    @Override
    public GlideOptions T() {
        return (GlideOptions) super.T();
    }

    @Override
    public GlideOptions U() {
        return (GlideOptions) super.U();
    }

    @Override
    public GlideOptions V() {
        return (GlideOptions) super.V();
    }

    @Override
    public GlideOptions Y(int width, int height) {
        return (GlideOptions) super.Y(width, height);
    }

    @Override
    public GlideOptions Z(int resourceId) {
        return (GlideOptions) super.Z(resourceId);
    }

    @Override
    public GlideOptions a0(Priority priority) {
        return (GlideOptions) super.a0(priority);
    }

    @Override
    public GlideOptions f0(j5.d_2 option, Object value) {
        return (GlideOptions) super.f0(option, value);
    }

    @Override
    public GlideOptions g0(j5.b_2 key) {
        return (GlideOptions) super.g0(key);
    }

    @Override
    public GlideOptions h0(float multiplier) {
        return (GlideOptions) super.h0(multiplier);
    }

    @Override
    public GlideOptions i0(boolean flag) {
        return (GlideOptions) super.i0(flag);
    }

    @Override
    public GlideOptions j0(Resources.Theme theme) {
        return (GlideOptions) super.j0(theme);
    }

    @Override
    public GlideOptions k0(Transformation transformation) {
        return (GlideOptions) super.k0(transformation);
    }

    @Override
    public GlideOptions p0(boolean flag) {
        return (GlideOptions) super.p0(flag);
    }

    @Override
    public GlideOptions a(a_2 options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    public GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @Override
    public GlideOptions e() {
        return (GlideOptions) super.e();
    }

    /**
     * The clone is cast back so copies stay GlideOptions.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions g(Class resourceClass) {
        return (GlideOptions) super.g(resourceClass);
    }
}
