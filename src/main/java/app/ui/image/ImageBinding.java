/*
 * Wraps a single image view that is both root and content: a() for x1.a_2 and getRoot both return
 * image, with getRoot using the narrower ImageView type.
 */
package app.ui.image;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;

/**
 * Views that CarouselItem looks up and hands in.
 */
public final class ImageBinding implements x1.a_2 {

    @NonNull
    public final ImageView image;

    public ImageBinding(@NonNull ImageView image) {
        this.image = image;
    }

    @Override
    @NonNull
    public View a() {
        return image;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return image;
    }
}
