// The app's generated GlideRequest (here AppRequestBuilder): a RequestBuilder with the members the
// code calls under shrunken names. Hands on to Glide.
package com.cydador.android.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.io.File;
import java.net.URL;
import android.widget.ImageView;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GeneratedAppGlideModuleImpl;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import java.util.concurrent.Executor;

public class AppRequestBuilder<T> extends RequestBuilder<T> {
    public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<T> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public AppRequestBuilder<T> load(@Nullable Object model) {
        return (AppRequestBuilder<T>) super.load(model);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> load(@Nullable String model) {
        return (AppRequestBuilder<T>) super.load(model);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> load(@Nullable Uri model) {
        return (AppRequestBuilder<T>) super.load(model);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> load(@Nullable Integer model) {
        return (AppRequestBuilder<T>) super.load(model);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> load(@Nullable File model) {
        return (AppRequestBuilder<T>) super.load(model);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> load(@Nullable Bitmap model) {
        return (AppRequestBuilder<T>) super.load(model);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> load(@Nullable Drawable model) {
        return (AppRequestBuilder<T>) super.load(model);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> load(@Nullable byte[] model) {
        return (AppRequestBuilder<T>) super.load(model);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> load(@Nullable URL model) {
        return (AppRequestBuilder<T>) super.load(model);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> apply(@NonNull BaseRequestOptions<?> options) {
        return (AppRequestBuilder<T>) super.apply(options);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> listener(@Nullable RequestListener<T> listener) {
        return (AppRequestBuilder<T>) super.listener(listener);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> addListener(@Nullable RequestListener<T> listener) {
        return (AppRequestBuilder<T>) super.addListener(listener);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> thumbnail(@Nullable RequestBuilder<T> thumbnail) {
        return (AppRequestBuilder<T>) super.thumbnail(thumbnail);
    }
    /** transition(options) */
    @NonNull
    public AppRequestBuilder<T> i0(@NonNull TransitionOptions<?, ? super T> options) {
        return transition(options);
    }

    @NonNull
    @Override
    public AppRequestBuilder<T> transition(@NonNull TransitionOptions<?, ? super T> options) {
        return (AppRequestBuilder<T>) super.transition(options);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> clone() {
        return (AppRequestBuilder<T>) super.clone();
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> placeholder(int resourceId) {
        return (AppRequestBuilder<T>) super.placeholder(resourceId);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> placeholder(@Nullable Drawable drawable) {
        return (AppRequestBuilder<T>) super.placeholder(drawable);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> error(int resourceId) {
        return (AppRequestBuilder<T>) super.error(resourceId);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> error(@Nullable Drawable drawable) {
        return (AppRequestBuilder<T>) super.error(drawable);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> dontAnimate() {
        return (AppRequestBuilder<T>) super.dontAnimate();
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> centerCrop() {
        return (AppRequestBuilder<T>) super.centerCrop();
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> circleCrop() {
        return (AppRequestBuilder<T>) super.circleCrop();
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> centerInside() {
        return (AppRequestBuilder<T>) super.centerInside();
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> fitCenter() {
        return (AppRequestBuilder<T>) super.fitCenter();
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> override(int width, int height) {
        return (AppRequestBuilder<T>) super.override(width, height);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder<T>) super.diskCacheStrategy(strategy);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> skipMemoryCache(boolean skip) {
        return (AppRequestBuilder<T>) super.skipMemoryCache(skip);
    }
    @NonNull
    @Override
    public AppRequestBuilder<T> transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<T>) super.transform(transformation);
    }

    /** placeholder(resourceId) */
    @NonNull
    public AppRequestBuilder<T> u(@DrawableRes int resourceId) {
        return placeholder(resourceId);
    }

    /** error(resourceId) */
    @NonNull
    public AppRequestBuilder<T> k(@DrawableRes int resourceId) {
        return error(resourceId);
    }

    /** load(model) */
    @NonNull
    public AppRequestBuilder<T> f0(@Nullable Object model) {
        return load(model);
    }

    /** load(string) */
    @NonNull
    public AppRequestBuilder<T> loadFromString(@Nullable String string) {
        return load(string);
    }

    /** dontAnimate() */
    @NonNull
    public AppRequestBuilder<T> withoutAnimation() {
        return dontAnimate();
    }

    /** a copy of this request (clone()) */
    @NonNull
    public AppRequestBuilder<T> cloneWithDefaults() {
        return clone();
    }

    /** load(string) */
    @NonNull
    public AppRequestBuilder<T> y(@Nullable String string) {
        return load(string);
    }

    /** apply(options) */
    @NonNull
    public AppRequestBuilder<T> I_2(@NonNull BaseRequestOptions<?> options) {
        return apply(options);
    }

    /** apply(options), as the gallery calls it */
    @NonNull
    public AppRequestBuilder<T> X(@NonNull BaseRequestOptions<?> options) {
        return apply(options);
    }

    /** clone() */
    @NonNull
    public AppRequestBuilder<T> Y() {
        return clone();
    }

    /** load(resourceId) */
    @NonNull
    public AppRequestBuilder<T> R(@Nullable @DrawableRes Integer resourceId) {
        return load(resourceId);
    }

    /** centerCrop() */
    @NonNull
    public AppRequestBuilder<T> b0() {
        return centerCrop();
    }

    /** dontAnimate() */
    @NonNull
    public AppRequestBuilder<T> e0() {
        return dontAnimate();
    }

    /** listener(listener) */
    @NonNull
    public AppRequestBuilder<T> W(@Nullable RequestListener<T> listener) {
        return listener(listener);
    }

    /** into(imageView) */
    @NonNull
    public ViewTarget<ImageView, T> N(@NonNull ImageView view) {
        return into(view);
    }

    /** into(target, listener, options, executor); the options are this request's own */
    @NonNull
    public <Y extends Target<T>> Y into(@NonNull Y target, @Nullable RequestListener<T> listener,
            @NonNull BaseRequestOptions<?> options, @NonNull Executor executor) {
        // The options argument is dropped here, unlike Glide's own four-argument into, which
        // builds the request from the options passed to it, such as the scale-type crop that
        // into(ImageView) adds to a copy of the request's options. Anything set only on that
        // argument has no effect through into or M.
        return GeneratedAppGlideModuleImpl.into(this, target, listener, executor);
    }

    /** into(target, listener, options, executor) under its shrunken name */
    @NonNull
    public <Y extends Target<T>> Y M(@NonNull Y target, @Nullable RequestListener<T> listener,
            @NonNull BaseRequestOptions<?> options, @NonNull Executor executor) {
        return into(target, listener, options, executor);
    }
}
