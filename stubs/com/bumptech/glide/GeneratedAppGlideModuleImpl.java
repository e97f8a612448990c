// What Glide's annotation processor generates for the app: the module Glide looks up by this name,
// whose RequestManagerFactory makes the app's GlideRequests (z3.h_2), and which hands the options and
// components on to the app's module (com.cydador.android.core.glide.GlideModule).
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final com.cydador.android.core.glide.GlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new com.cydador.android.core.glide.GlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return z3.h_2::new;
    }

    /** RequestBuilder's into(target, listener, executor), which only its package may call */
    @NonNull
    public static <T, Y extends Target<T>> Y into(@NonNull RequestBuilder<T> request, @NonNull Y target,
            @Nullable RequestListener<T> listener, @NonNull Executor executor) {
        return request.into(target, listener, executor);
    }
}
