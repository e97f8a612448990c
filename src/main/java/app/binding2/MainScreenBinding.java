/*
 * Binds six different layouts through one class. Each constructor fixes ok to a layout number (5,
 * 0, 4, 2, 3 and 1 in declaration order) and stores its views in ten Object slots named by
 * position. Because the layouts differ, the same slot holds different widgets, and the field named
 * root is not always the layout root. getRoot reads ok to choose root, eighth or ninth and casts
 * it. The getters below serve ok 2 and ok 3, and they cast without checking ok, so a caller must
 * hold a binding of the matching layout.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.PollVoteViewBinding;
import app.viewbinding.BindingHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydador.android.core.ui.edittext.UnfocusableEditText;
import com.cydador.android.core.ui.views.avatar.EditAvatarView;
import com.cydador.android.core.ui.views.avatar.NamedAvatarView;
import com.cydador.android.core.ui.views.badges.BadgesDisplayContainer;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.custominput.CustomInputView;
import com.cydador.android.shared.ui.LinkPreviewView;
import com.cydador.android.ui.posts.PostsView;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class MainScreenBinding implements BindingHolder {

    /**
     * The constructor sets this once to a value from 0 to 5. getRoot and getConstraintRoot branch
     * on it, and ok 5 reaches getRoot's default branch.
     */
    public final int ok;
    /**
     * Holds the layout root only for ok 0, 1 and 5. For ok 2 this slot holds an AppBarLayout, for
     * ok 4 an ImageView and for ok 3 a FrameLayout; the real root of those layouts is in eighth or
     * ninth.
     */
    public final Object root;
    public final Object ninth;
    public final Object secondItem;
    public final Object eighth;
    public final Object seventh;
    public final Object sixth;
    public final Object fourth;
    public final Object third;
    public final Object fifth;
    public final Object first;

    /**
     * ok 5 has a LinearLayout root, which getRoot returns through its default branch.
     */
    public MainScreenBinding(LinearLayout root, Button secondItem, TextView ninth, CustomInputView eighth, LottieAnimationView seventh,
                             Button sixth, LottieAnimationView fifth, TextView fourth, Toolbar third, TextView first) {
        this.ok = 5;
        this.root = root;
        this.secondItem = secondItem;
        this.ninth = ninth;
        this.eighth = eighth;
        this.seventh = seventh;
        this.sixth = sixth;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
        this.first = first;
    }

    /**
     * ok 0 has a FrameLayout root, which getRoot returns directly.
     */
    public MainScreenBinding(FrameLayout root, AppCompatImageButton ninth, FrameLayout secondItem, ConstraintLayout eighth, View seventh,
                             MaterialProgressBar sixth, NamedAvatarView fourth, AppCompatButton third, MaterialProgressBar fifth,
                             AppCompatButton first) {
        this.ok = 0;
        this.root = root;
        this.ninth = ninth;
        this.secondItem = secondItem;
        this.eighth = eighth;
        this.seventh = seventh;
        this.sixth = sixth;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.first = first;
    }

    /**
     * For ok 4 the ConstraintLayout comes first and is stored as eighth, and getRoot returns it
     * through getConstraintRoot.
     */
    public MainScreenBinding(ConstraintLayout eighth,
                             ImageView root,
                             TextView secondItem,
                             TextView ninth,
                             VectorMasterView seventh,
                             LinearLayout sixth,
                             NamedAvatarView fourth,
                             TextView fifth,
                             TextView third,
                             ImageView first) {
        this.ok = 4;
        this.eighth = eighth;
        this.root = root;
        this.secondItem = secondItem;
        this.ninth = ninth;
        this.seventh = seventh;
        this.sixth = sixth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.first = first;
    }

    /**
     * ok 2 is the send-message layout. Here root holds the AppBarLayout, while eighth holds the
     * layout root.
     */
    public MainScreenBinding(ConstraintLayout eighth, AppBarLayout root, TextView secondItem, ImageView ninth, PaletteSolidGradientButton seventh, Toolbar sixth, TextView fifth, UnfocusableEditText fourth, Group third, UnfocusableEditText first) {
        this.ok = 2;
        this.eighth = eighth;
        this.root = root;
        this.secondItem = secondItem;
        this.ninth = ninth;
        this.seventh = seventh;
        this.sixth = sixth;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
        this.first = first;
    }

    /**
     * For ok 3, root and secondItem are FrameLayouts, but getRoot returns the NestedScrollView
     * passed as ninth. seventh and first hold PollVoteViewBinding and ListScreenBinding objects
     * rather than views.
     */
    public MainScreenBinding(NestedScrollView ninth, UnfocusableEditText eighth, FrameLayout root, FrameLayout secondItem, PollVoteViewBinding seventh, LinkPreviewView sixth, RecyclerView fifth, NestedScrollView fourth, TextView third, ListScreenBinding first) {
        this.ok = 3;
        this.ninth = ninth;
        this.eighth = eighth;
        this.root = root;
        this.secondItem = secondItem;
        this.seventh = seventh;
        this.sixth = sixth;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
        this.first = first;
    }

    /**
     * ok 1 has a CoordinatorLayout root, which getRoot casts directly.
     */
    public MainScreenBinding(CoordinatorLayout root, AppBarLayout secondItem, EditAvatarView eighth, BadgesDisplayContainer seventh, CollapsingToolbarLayout sixth, PostsView fifth,
                             AppCompatImageButton ninth, NestedScrollView fourth, RecyclerView third, Toolbar first) {
        this.ok = 1;
        this.root = root;
        this.secondItem = secondItem;
        this.eighth = eighth;
        this.seventh = seventh;
        this.sixth = sixth;
        this.fifth = fifth;
        this.ninth = ninth;
        this.fourth = fourth;
        this.third = third;
        this.first = first;
    }

    @Override
    public View getRoot() {
        // Each case names the slot that holds that layout's root: root for ok 0, 1 and 5, eighth
        // for ok 2 and 4, and ninth for ok 3. If a constructor stored another view type in the
        // chosen slot, the cast here would throw ClassCastException.
        switch (ok) {
            case 0:
                return (FrameLayout) root;
            case 1:
                return (CoordinatorLayout) root;
            case 2:
                return getConstraintRoot();
            case 3:
                return (NestedScrollView) ninth;
            case 4:
                return getConstraintRoot();
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * Both branches cast eighth. The cast succeeds for ok 0, 2 and 4, whose constructors pass a
     * ConstraintLayout in that slot. The send-message getters reach the root through here.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (ok) {
            case 2:
                return (ConstraintLayout) eighth;
            default:
                return (ConstraintLayout) eighth;
        }
    }
    // The send-message layout's views (ok 2) under the names its screen reads them by.

    public ConstraintLayout getRootLayout() {
        // Returns the same object as getConstraintRoot, under the name the screen reads.
        return getConstraintRoot();
    }

    /**
     * getIconBack and getAvatarView both return ninth, the ImageView of ok 2, so either name gives
     * the same view.
     */
    public ImageView getIconBack() {
        return (ImageView) ninth;
    }

    public ImageView getAvatarView() {
        return (ImageView) ninth;
    }

    /**
     * getSubmitButton and getSendButton both return seventh, the gradient button of ok 2.
     */
    public PaletteSolidGradientButton getSubmitButton() {
        return (PaletteSolidGradientButton) seventh;
    }

    public PaletteSolidGradientButton getSendButton() {
        return (PaletteSolidGradientButton) seventh;
    }

    public TextView getTitleView() {
        return (TextView) fifth;
    }

    public UnfocusableEditText getInputText() {
        return (UnfocusableEditText) fourth;
    }

    /**
     * third holds a ConstraintLayout Group in ok 2. Changing the Group's visibility changes the
     * visibility of every view it references.
     */
    public Group getRootVisitorEmailEntry() {
        return (Group) third;
    }

    public UnfocusableEditText getEmailEntry() {
        return (UnfocusableEditText) first;
    }

    // The composer's message container (ok 3) under the names the composer and its observers read.

    /** The message field. */
    public UnfocusableEditText getEditText() {
        // eighth holds the message field only in ok 3. In ok 0, 2 and 4 that slot holds the
        // ConstraintLayout root instead.
        return (UnfocusableEditText) eighth;
    }

    /**
     * Returns the same view as getEditText, under a second name.
     */
    public UnfocusableEditText getDescriptionInput() {
        return (UnfocusableEditText) eighth;
    }

    /** The frame around the message field, inside the container's LinearLayout. */
    public FrameLayout getEditorFrame() {
        return (FrameLayout) secondItem;
    }

    /** The picked photos. */
    public RecyclerView getRecyclerView() {
        // fifth holds the RecyclerView only in ok 3. ok 2 keeps its title TextView in the same
        // slot, which getTitleView reads.
        return (RecyclerView) fifth;
    }

    /**
     * Returns the same RecyclerView as getRecyclerView.
     */
    public RecyclerView getMediaRecycler() {
        return (RecyclerView) fifth;
    }

    /**
     * sixth holds the LinkPreviewView in ok 3. In ok 2 the same slot holds the Toolbar.
     */
    public LinkPreviewView getLinkPreview() {
        return (LinkPreviewView) sixth;
    }

    /** The attached file's preview. */
    public PollVoteViewBinding getPollVote() {
        // seventh holds a PollVoteViewBinding object, not a view, in ok 3. getSubtitleBinding
        // returns the same object.
        return (PollVoteViewBinding) seventh;
    }

    public PollVoteViewBinding getSubtitleBinding() {
        return (PollVoteViewBinding) seventh;
    }

    /** The picked video's preview. */
    public ListScreenBinding getListScreen() {
        // first holds a ListScreenBinding in ok 3. getAttachmentBinding and getMediaPreview return
        // the same object.
        return (ListScreenBinding) first;
    }

    public ListScreenBinding getAttachmentBinding() {
        return (ListScreenBinding) first;
    }

    public ListScreenBinding getMediaPreview() {
        return (ListScreenBinding) first;
    }

    /** The message shown when the post has no text. */
    public TextView getInfoText() {
        // third holds a TextView in ok 3. ok 2 keeps a Group in that slot, which
        // getRootVisitorEmailEntry reads.
        return (TextView) third;
    }
}
