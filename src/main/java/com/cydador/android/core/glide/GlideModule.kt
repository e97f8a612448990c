/*
 * Configures Glide: a registers loaders and decoders, and b sets options on the builder, including
 * the disk cache.
 */
package com.cydador.android.core.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.caverock.androidsvg.SVG
import app.component.ComponentProvider
import java.io.InputStream

class GlideModule : t4.a_2() {

    /**
     * Registers nothing unless the context is a ComponentProvider whose component and apiService
     * are both non-null.
     */
    override fun a(context: Context, glide: z3.e_2, registry: Registry) {
        (context as? ComponentProvider)?.provideComponent()?.apiService?.let {
            // replace drops the existing GlideUrl-to-InputStream loaders, so URLs load only
            // through the OkHttp factory built from apiService.
            registry.replace(
                    com.bumptech.glide.load.model.GlideUrl::class.java,
                    InputStream::class.java,
                    OkHttpUrlLoader.Factory(it)
            )
            registry.register(
                    SVG::class.java,
                    PictureDrawable::class.java,
                    r4.d_2(1)
            )
            // append adds the SVG decoder after the existing InputStream decoders in the
            // legacy_append bucket.
            registry.append(
                    "legacy_append",
                    InputStream::class.java,
                    SVG::class.java,
                    SvgDrawableDecoder()
            )
        }
    }

    override fun b(context: Context, builder: z3.f_2) {
        builder.k = 6
        // 50 MiB disk cache
        builder.h = com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(
                context,
                52428800L
        )
    }

}
