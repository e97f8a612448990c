/*
 * Wraps a single scaled video attachment view that serves as the binding's only view and its root,
 * so a() and getRoot() both return it.
 */
package app.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import com.cydador.android.shared.video.ScaledVideoAttachmentView;

/**
 * Views that VideoCarouselItem looks up and hands in.
 */
public final class VideoItemBinding implements x1.a_2 {

    @NonNull
    public final ScaledVideoAttachmentView view;

    public VideoItemBinding(@NonNull ScaledVideoAttachmentView view) {
        this.view = view;
    }

    @Override
    @NonNull
    public View a() {
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return view;
    }
}
