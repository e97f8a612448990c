// What Glide's annotation processor generates for the app: the module Glide looks up by this name,
// whose RequestManagerFactory makes the app's GlideRequests (z3.h_2).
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
    public GeneratedAppGlideModuleImpl(Context context) {}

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
