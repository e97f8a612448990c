/*
 * Keeps the views of a post editor's message area after its fragment has found them: the text
 * input, two frames, the attachment previews and a text view. The constructor stores its ten
 * arguments as they are, and getRoot returns rootView.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.bindings.PollVoteViewBinding;
import com.cydador.android.core.ui.edittext.UnfocusableEditText;
import com.cydador.android.shared.ui.LinkPreviewView;

/**
 * Views that CreatePostFragment looks up and hands in.
 */
public final class MessageContainerBinding {

    /**
     * rootView is what getRoot returns, and scrollView is held apart from it. The two may be one
     * view or two, depending on what the caller passed.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final UnfocusableEditText messageInput;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout messageFrame;

    /**
     * fileBinding and videoBinding are nested bindings kept whole, so their views are reached
     * through them rather than through fields here.
     */
    @NonNull
    public final PollVoteViewBinding fileBinding;

    @NonNull
    public final LinkPreviewView linkPreview;

    @NonNull
    public final RecyclerView photosList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView messageMissing;

    @NonNull
    public final ListScreenBinding videoBinding;

    public MessageContainerBinding(@NonNull NestedScrollView rootView, @NonNull UnfocusableEditText messageInput, @NonNull FrameLayout contentContainer, @NonNull FrameLayout messageFrame, @NonNull PollVoteViewBinding fileBinding, @NonNull LinkPreviewView linkPreview, @NonNull RecyclerView photosList, @NonNull NestedScrollView scrollView, @NonNull TextView messageMissing, @NonNull ListScreenBinding videoBinding) {
        this.rootView = rootView;
        this.messageInput = messageInput;
        this.contentContainer = contentContainer;
        this.messageFrame = messageFrame;
        this.fileBinding = fileBinding;
        this.linkPreview = linkPreview;
        this.photosList = photosList;
        this.scrollView = scrollView;
        this.messageMissing = messageMissing;
        this.videoBinding = videoBinding;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
