// ExoPlayer's PlayerControlView under its shrunken name, as the code reaches it: its visibility
// listener (d_2).
package com.google.android.exoplayer2.ui;

public final class a_2 {
    private a_2() {}

    /** PlayerControlView.VisibilityListener */
    public interface d_2 extends PlayerControlView.VisibilityListener {
        /** onVisibilityChange(visibility) */
        void a(int visibility);

        @Override
        default void onVisibilityChange(int visibility) {
            a(visibility);
        }
    }
}
