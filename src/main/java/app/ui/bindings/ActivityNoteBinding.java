/*
 * Holds the views of the note screen's layout, inflated with no parent and found by id in the
 * private constructor. inflate is the only way to build one: it casts the layout's root to
 * ConstraintLayout, so the layout must keep that root type. getRoot hands that same root to the
 * caller to set as content.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.cydador.android.core.ui.views.avatar.NamedAvatarView;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.infoitem.InfoItemLoadingView;
import com.vitastudent.my.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Views of res/layout/activity_note.xml, which NoteActivity and its observers in note.edit reach.
 */
public final class ActivityNoteBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final NamedAvatarView avatar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final InfoItemLoadingView dateLabel;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditText bodyInput;

    @NonNull
    public final PaletteSolidGradientButton submitButton;

    @NonNull
    public final MaterialProgressBar progressBar;

    /**
     * Each field is filled by findViewById on the root, so each id below must name a view inside
     * activity_note's tree for its field to hold that view.
     */
    private ActivityNoteBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.iv_acn_close);
        this.title = rootView.findViewById(R.id.tv_acn_title);
        this.avatar = rootView.findViewById(R.id.nav_acn_avatar);
        this.icon = rootView.findViewById(R.id.iv_acn_icon);
        this.dateLabel = rootView.findViewById(R.id.iil_acn_date);
        this.scrollView = rootView.findViewById(R.id.nsc_acn_text_scroll);
        this.bodyInput = rootView.findViewById(R.id.et_acn_text);
        this.submitButton = rootView.findViewById(R.id.btn_acn_submit);
        this.progressBar = rootView.findViewById(R.id.mpb_acn_loading);
    }

    @NonNull
    public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false makes the call return the layout's own root rather
        // than a container. The cast to ConstraintLayout holds only while that stays the layout's
        // root tag.
        return new ActivityNoteBinding((ConstraintLayout) inflater.inflate(R.layout.activity_note, null, false));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
