// Glide's RequestManager under its shrunken name, written as the app's generated GlideRequests
// (bf.GlideRequests and the other names are this type): its requests are AppRequestBuilders, and it
// has the members the code calls under shrunken names. Hands on to Glide.
package z3;

import android.content.Context;
import androidx.annotation.NonNull;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.cydador.android.core.glide.AppRequestBuilder;
import java.io.File;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import java.util.Collections;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class h_2 extends RequestManager {
    /** the options of a download-only request (data cached on disk, low priority, no memory cache) */
    public static final RequestOptions u =
            RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).priority(Priority.LOW).skipMemoryCache(true);

    /** as(resourceClass) */
    @NonNull
    public <R> AppRequestBuilder<R> c(@NonNull Class<R> resourceClass) {
        return as(resourceClass);
    }

    public h_2(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Requests that live as long as the application: started at once, never stopped (as the code
     * builds an ImageLoader from a context alone).
     */
    public h_2(@NonNull Context context) {
        super(Glide.get(context), new Lifecycle() {
            @Override
            public void addListener(@NonNull LifecycleListener listener) {
                listener.onStart();
            }

            @Override
            public void removeListener(@NonNull LifecycleListener listener) {}
        }, Collections::emptySet, context.getApplicationContext());
    }

    @NonNull
    @Override
    public <R> AppRequestBuilder<R> as(@NonNull Class<R> resourceClass) {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }


    @NonNull
    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    public AppRequestBuilder<File> asFile() {
        return (AppRequestBuilder<File>) super.asFile();
    }

    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Object model) {
        return (AppRequestBuilder<Drawable>) super.load(model);
    }

    /** load(model) under its shrunken name: a url, a resource id or another model */
    @NonNull
    public AppRequestBuilder<Drawable> x(@Nullable Object model) {
        return load(model);
    }

    /** load(string) under its shrunken name */
    @NonNull
    public AppRequestBuilder<Drawable> y(@Nullable String string) {
        return load(string);
    }

    /** load(uri) under its shrunken name */
    @NonNull
    public AppRequestBuilder<Drawable> w(@Nullable Uri uri) {
        return load(uri);
    }

    /** a new Drawable request (asDrawable()) */
    @NonNull
    public AppRequestBuilder<Drawable> newRequest() {
        return asDrawable();
    }

    /** a new Drawable request (asDrawable()) */
    @NonNull
    public AppRequestBuilder<Drawable> request() {
        return asDrawable();
    }

    /** asDrawable() under its shrunken name */
    @NonNull
    public AppRequestBuilder<Drawable> f() {
        return asDrawable();
    }

    /** load(string) under its other shrunken name */
    @NonNull
    public AppRequestBuilder<Drawable> o(@Nullable String string) {
        return load(string);
    }
}
