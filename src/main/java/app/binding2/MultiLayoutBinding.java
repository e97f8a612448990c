/*
 * Binds eleven layouts through one class. Ten five-view constructors set ok to 0 through 9 and
 * store their views in root and four positional Object slots. A larger constructor sets ok to 10
 * for the post details screen and fills its own named fields. Java chooses the constructor from
 * the argument types, so each layout's combination of view types picks its number. getRoot
 * switches on ok to cast root to the right container. Getters written for one layout return null
 * or an unrelated view when called on another.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydador.android.core.ui.view.InfoItemArrowedView;
import com.cydador.android.ui.posts.PostView;
import com.cydador.android.ui.posts.details.comments.PostCommentInputView;
import com.cydador.android.ui.posts.details.comments.PostCommentsListView;

import app.viewbinding.BindingHolder;
import com.vitastudent.my.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.button.PaletteStrokedButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class MultiLayoutBinding implements BindingHolder {

    /**
     * A layout number from 0 to 10, fixed by the constructor. getRoot, getLinearRoot and
     * getConstraintRoot switch on it.
     */
    public final int ok;
    /**
     * Always the layout root in this class. Its declared type varies by layout, so every read of
     * it casts.
     */
    public final Object root;
    public final Object secondView;
    public final Object thirdView;
    public final Object fourthView;
    public final Object fifthView;

    /**
     * ok 0 and ok 4 take the same child types and differ only in the root: a ConstraintLayout root
     * gives 0 and a LinearLayout root gives 4.
     */
    public MultiLayoutBinding(ConstraintLayout root,
                              AppBarLayout secondView,
                              MaterialProgressBar thirdView,
                              RecyclerView fourthView,
                              Toolbar fifthView) {
        this.ok = 0;
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    public MultiLayoutBinding(LinearLayout root, AppBarLayout secondView, MaterialProgressBar thirdView, RecyclerView fourthView, Toolbar fifthView) {
        this.ok = 4;
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * ok 1 has a LinearLayoutCompat root. That type is not a LinearLayout, so getRoot casts it
     * directly instead of going through getLinearRoot.
     */
    public MultiLayoutBinding(LinearLayoutCompat root, LinearLayoutCompat secondView, MaterialProgressBar thirdView, FrameLayout fourthView, Toolbar fifthView) {
        this.ok = 1;
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * For ok 2, fourthView and fifthView come in reverse order compared with the other
     * constructors; the ViewPager2 still lands in fourthView.
     */
    public MultiLayoutBinding(CoordinatorLayout root, AppBarLayout secondView, TabLayout thirdView, Toolbar fifthView, ViewPager2 fourthView) {
        this.ok = 2;
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
        this.fourthView = fourthView;
    }

    public MultiLayoutBinding(ConstraintLayout root, EditText secondView, LottieAnimationView thirdView,
                              PaletteSolidGradientButton fourthView, Toolbar fifthView) {
        this.ok = 3;
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * For ok 8, thirdView comes before secondView in the argument list, so the progress bar lands
     * in thirdView and the ImageView in secondView.
     */
    public MultiLayoutBinding(LinearLayout root, MaterialProgressBar thirdView, ImageView secondView, FrameLayout fourthView, TextView fifthView) {
        this.ok = 8;
        this.root = root;
        this.thirdView = thirdView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    public MultiLayoutBinding(ConstraintLayout root, ConstraintLayout secondView, FrameLayout thirdView, TextView fourthView, Toolbar fifthView) {
        this.ok = 9;
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * ok 6 and ok 5 are action rows that differ only in the fourth argument: a
     * PaletteSolidGradientButton gives 6 and a PaletteStrokedButton gives 5. getRoot treats both
     * numbers the same way.
     */
    public MultiLayoutBinding(LinearLayout root, PaletteSolidGradientButton secondView, PaletteStrokedButton thirdView, PaletteSolidGradientButton fourthView, PaletteSolidGradientButton fifthView) {
        this.ok = 6;
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }
    public MultiLayoutBinding(LinearLayout root, PaletteSolidGradientButton secondView, PaletteStrokedButton thirdView, PaletteStrokedButton fourthView, PaletteSolidGradientButton fifthView) {
        this.ok = 5;
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * ok 7 has a ConstraintLayout root, three TextViews and an ImageView.
     */
    public MultiLayoutBinding(ConstraintLayout root,TextView secondView,TextView thirdView, TextView fourthView, ImageView fifthView ) {
        this.ok = 7;
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /*
     * ok 5 and 6 are a post's action row (the post details screen's event and payment rows, which
     * PostDetailsActivity builds as databinding.ActionsBinding): its buttons under the names the
     * screen and its helpers read.
     */
    public View getPrimaryButton() { return (View) secondView; }
    /**
     * Reads the same slot as getPrimaryButton. The cast to View holds on every five-view layout,
     * and on ok 10 this returns null.
     */
    public View getAcceptButton() { return (View) secondView; }
    public View getSecondaryButton() { return (View) thirdView; }
    /**
     * getActionButton and getPayButton both read fourthView, the same slot that getFourth returns
     * without a cast.
     */
    public View getActionButton() { return (View) fourthView; }
    public View getPayButton() { return (View) fourthView; }
    public View getHighlightButton() { return (View) fifthView; }

    /* ok 10: the post details screen (activity_post_with_payment_details), root a ConstraintLayout. */
    public View actionsDivider;
    /**
     * The ok 10 constructor is the only one that sets these fields, so they stay null for every
     * other layout. They are not final, so code may replace them after construction.
     */
    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;
    public PostCommentInputView commentInput;
    public PostCommentsListView comments;
    public FrameLayout container;
    public CoordinatorLayout coordinator;
    /**
     * eventActionsContainer and paymentActionsContainer are nested bindings for the event and
     * payment action rows. Their buttons are read through the positional getters.
     */
    public MultiLayoutBinding eventActionsContainer;
    public InfoItemArrowedView guestList;
    public MultiLayoutBinding paymentActionsContainer;
    public PostView post;
    public TabLayout tabs;
    public Toolbar toolbar;
    /**
     * actionsContainer, footerView and loadingIndicator are looked up by id in the constructor
     * rather than passed in. Each is null when root has no view with that id.
     */
    public View actionsContainer;
    public View footerView;
    public ProgressBar loadingIndicator;

    /** root is handed in twice, as the binding root and as its own view entry. */
    public MultiLayoutBinding(ConstraintLayout root, View actionsDivider, AppBarLayout appBar,
                              CollapsingToolbarLayout collapsingToolbar, PostCommentInputView commentInput,
                              PostCommentsListView comments, FrameLayout container, ConstraintLayout rootView,
                              CoordinatorLayout coordinator, MultiLayoutBinding eventActionsContainer,
                              InfoItemArrowedView guestList, MultiLayoutBinding paymentActionsContainer, PostView post,
                              TabLayout tabs, Toolbar toolbar) {
        this.ok = 10;
        this.root = root;
        // The positional slots stay null, so getSecond, getFourth and the button getters return
        // null on this binding. These final fields still have to be assigned once on this path.
        this.secondView = null;
        this.thirdView = null;
        this.fourthView = null;
        this.fifthView = null;
        this.actionsDivider = actionsDivider;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.commentInput = commentInput;
        this.comments = comments;
        this.container = container;
        this.coordinator = coordinator;
        this.eventActionsContainer = eventActionsContainer;
        this.guestList = guestList;
        this.paymentActionsContainer = paymentActionsContainer;
        this.post = post;
        this.tabs = tabs;
        this.toolbar = toolbar;
        // findViewById searches root's whole subtree during construction, so these three views
        // must already be in the inflated tree. The ProgressBar type of loadingIndicator is
        // enforced by the cast made on assignment.
        this.actionsContainer = root.findViewById(R.id.actions_container);
        this.footerView = root.findViewById(R.id.footer_view);
        this.loadingIndicator = root.findViewById(R.id.loading_indicator);
    }

    /* The same views under the names the app/postdetails helpers read. */
    public PostCommentsListView getCommentsList() { return comments; }
    /**
     * getEventActions and getSecondaryLayout return the same object, and getSaleActions and
     * getPrimaryLayout return the same object, so the primary layout is the payment row.
     */
    public MultiLayoutBinding getEventActions() { return eventActionsContainer; }
    public MultiLayoutBinding getSaleActions() { return paymentActionsContainer; }
    public PostView getPostView() { return post; }
    public TabLayout getTabLayout() { return tabs; }
    public AppBarLayout getAppBarLayout() { return appBar; }
    public MultiLayoutBinding getPrimaryLayout() { return paymentActionsContainer; }
    public MultiLayoutBinding getSecondaryLayout() { return eventActionsContainer; }
    /* An action row's buttons by position, as ButtonsEnabledObserver2 reads them. */
    public Object getSecond() { return secondView; }
    /**
     * Returns the raw Object slot with no cast, which is null on ok 10.
     */
    public Object getFourth() { return fourthView; }

    @Override
    public View getRoot() {
        // Each layout maps to a cast of root. ok 0, 3 and 7, plus 9 and 10 through the default
        // branch, are cast to ConstraintLayout. ok 4, 5, 6 and 8 are cast to LinearLayout. The
        // compat and coordinator roots are cast inline.
        switch (ok) {
            case 0:
                return getConstraintRoot();
            case 1:
                return (LinearLayoutCompat) root;
            case 2:
                return (CoordinatorLayout) root;
            case 3:
                return getConstraintRoot();
            case 4:
                return getLinearRoot();
            case 5:
                return getLinearRoot();
            case 6:
                return getLinearRoot();
            case 7:
                return getConstraintRoot();
            case 8:
                return getLinearRoot();
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Every branch casts root to LinearLayout, which holds only for ok 4, 5, 6 and 8. For ok 1 the
     * root is a LinearLayoutCompat, which is not a LinearLayout.
     */
    public LinearLayout getLinearRoot() {
        switch (ok) {
            case 4:
                return (LinearLayout) root;
            case 5:
                return (LinearLayout) root;
            case 6:
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * Every branch casts root to ConstraintLayout, which holds for ok 0, 3, 7, 9 and 10.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (ok) {
            case 0:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 7:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
