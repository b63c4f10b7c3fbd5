/*
 * Makes Glide fetch image URLs through an OkHttp client that has 20-second connect and read
 * timeouts and is built through the QAPM instrumentation helper. Glide calls registerComponents,
 * which gets its client from createClient.
 */
package com.pririnix.cgs.util;

import com.bumptech.glide.module.AppGlideModule;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented;
import com.tencent.qapmsdk.impl.instrumentation.QAPMOkHttp3Instrumentation;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.bumptech.glide.load.model.GlideUrl;

@QAPMInstrumented
public class WebpModule extends AppGlideModule {
    /**
     * Returning false stops Glide from also scanning the manifest for older-style modules.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);

    }


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client = createClient();
        // Load image URLs as streams through the OkHttp client
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));

    }



    /**
     * Builds a new client on every call; it is public and static, so code outside Glide can use
     * the same settings.
     */
    public static OkHttpClient createClient() {
        try {
            // The platform's default certificate and hostname checks stay in effect
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(20, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            // The helper, not builder.build(), turns the configured builder into the returned
            // client.
            return QAPMOkHttp3Instrumentation.builderInit(builder);
        } catch (Exception e) {
            // Any failure becomes unchecked, so Glide's component registration fails instead of
            // running without a client.
            throw  new RuntimeException(e);
        }
    }


}
