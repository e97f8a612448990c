/*
 * Binds two ConstraintLayout-rooted layouts and records which one in variant, as 0 or 1. Slots are
 * typed Object where the two layouts put different widgets. The first constructor takes a column
 * of InfoItemArrowedView rows and a loading row, and inflate builds exactly that variant from the
 * account layout. The typed getters cast the slots to the first constructor's types, so they fit
 * variant 0 bindings. getRoot and getRootLayout return root in both variants.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.viewbinding.BindingHolder;

import com.cydador.android.core.ui.view.InfoItemArrowedView;
import com.cydador.android.core.ui.views.infoitem.InfoItemLoadingView;
import com.vitastudent.my.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ScreenBinding implements BindingHolder {

    // Which of the two layouts this binding was created for
    public final int variant;
    public final ConstraintLayout root;
    /**
     * Declared Object because variant 0 stores an InfoItemArrowedView here and variant 1 an
     * ImageView. The other slots differ in the same way, such as a Group in arrowedView4 and a
     * CardView in loadingView.
     */
    public final Object arrowedView;
    public final Object arrowedView2;
    public final Object arrowedView3;
    public final Object arrowedView4;
    public final Object arrowedView5;
    public final Object arrowedView6;
    public final Object arrowedView7;
    public final Object arrowedView8;
    public final Object arrowedView9;
    public final Object loadingView;
    /**
     * progressBar, toolbar and the three text fields are typed because both constructors pass the
     * same types for them.
     */
    public final MaterialProgressBar progressBar;
    public final Toolbar toolbar;
    public final TextView biggestText;
    public final TextView descriptionText;
    public final TextView infoText;

    /**
     * Variant 0. biggestText and infoText can be null, because inflate passes null for them.
     */
    public ScreenBinding(ConstraintLayout root,
                         InfoItemArrowedView arrowedView,
                         InfoItemArrowedView arrowedView2,
                         InfoItemArrowedView arrowedView3,
                         InfoItemArrowedView arrowedView4,
                         InfoItemArrowedView arrowedView5,
                         InfoItemArrowedView arrowedView6,
                         InfoItemArrowedView arrowedView7,
                         InfoItemArrowedView arrowedView8,
                         InfoItemArrowedView arrowedView9,
                         InfoItemLoadingView loadingView,
                         MaterialProgressBar progressBar,
                         Toolbar toolbar,
                         TextView biggerText,
                         TextView biggestText,
                         TextView descriptionText,
                         TextView infoText,
                         TextView title) {
        this.variant = 0;
        this.root = root;
        this.arrowedView = arrowedView;
        this.arrowedView2 = arrowedView2;
        this.arrowedView3 = arrowedView3;
        this.arrowedView4 = arrowedView4;
        this.arrowedView5 = arrowedView5;
        this.arrowedView6 = arrowedView6;
        this.arrowedView7 = arrowedView7;
        this.arrowedView8 = arrowedView8;
        this.arrowedView9 = arrowedView9;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.biggestText = biggestText;
        this.descriptionText = descriptionText;
        this.infoText = infoText;
    }

    /**
     * Variant 1. The argument order differs from the field order: progressBar is the seventh
     * argument and arrowedView5 the ninth, for example, so callers must follow this list.
     */
    public ScreenBinding(ConstraintLayout root,
                         ImageView arrowedView,
                         ImageView arrowedView2,
                         CardView arrowedView3,
                         Group arrowedView4,
                         TextView biggerText,
                         MaterialProgressBar progressBar,
                         TextView biggestText,
                         ImageView arrowedView5,
                         TextView descriptionText,
                         MaterialProgressBar arrowedView6,
                         TextView infoText,
                         CircleImageView arrowedView7,
                         ImageView arrowedView8,
                         Toolbar toolbar,
                         Group arrowedView9,
                         CardView loadingView,
                         TextView title) {
        this.variant = 1;
        this.root = root;
        this.arrowedView = arrowedView;
        this.arrowedView2 = arrowedView2;
        this.arrowedView3 = arrowedView3;
        this.arrowedView4 = arrowedView4;
        this.progressBar = progressBar;
        this.biggestText = biggestText;
        this.arrowedView5 = arrowedView5;
        this.descriptionText = descriptionText;
        this.arrowedView6 = arrowedView6;
        this.infoText = infoText;
        this.arrowedView7 = arrowedView7;
        this.arrowedView8 = arrowedView8;
        this.toolbar = toolbar;
        this.arrowedView9 = arrowedView9;
        this.loadingView = loadingView;
    }

    /**
     * The account screen (res/layout/activity_account.xml) in the first variant: the rows terms,
     * first to fifth, seventh, eighth and ninth item in the arrowed slots in that order, the tenth
     * (logout, with its loading animation) in loadingView.
     */
    public static ScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the inflated root itself,
        // detached, and its XML layout params are not applied until it is added to a parent.
        View v = inflater.inflate(R.layout.activity_account, null, false);
        // The cast on the terms lookup gives that argument a fixed type, so only a constructor
        // whose second parameter accepts an InfoItemArrowedView applies. The other findViewById
        // results take their types from the chosen constructor's parameters. delete_account_email
        // goes to descriptionText, and the null arguments leave biggestText and infoText null.
        return new ScreenBinding((ConstraintLayout) v,
                (InfoItemArrowedView) v.findViewById(R.id.terms), v.findViewById(R.id.first_item), v.findViewById(R.id.second_item),
                v.findViewById(R.id.third_item), v.findViewById(R.id.fourth_item), v.findViewById(R.id.fifth_item),
                v.findViewById(R.id.seventh_item), v.findViewById(R.id.eighth_item), v.findViewById(R.id.ninth_item),
                v.findViewById(R.id.tenth_item), v.findViewById(R.id.mpb_aa_loading), v.findViewById(R.id.toolbar),
                null, null, v.findViewById(R.id.delete_account_email), null, null);
    }

    /**
     * Each getter casts its slot to the first constructor's type. On a variant 1 binding the slots
     * hold other widgets, so the cast succeeds only if the stored view is of that type.
     */
    public InfoItemArrowedView getTerms() { return (InfoItemArrowedView) arrowedView; }
    public InfoItemArrowedView getFirstItem() { return (InfoItemArrowedView) arrowedView2; }
    public InfoItemArrowedView getSecondItem() { return (InfoItemArrowedView) arrowedView3; }
    public InfoItemArrowedView getThirdItem() { return (InfoItemArrowedView) arrowedView4; }
    public InfoItemArrowedView getFourthItem() { return (InfoItemArrowedView) arrowedView5; }
    public InfoItemArrowedView getFifthItem() { return (InfoItemArrowedView) arrowedView6; }
    public InfoItemArrowedView getSeventhItem() { return (InfoItemArrowedView) arrowedView7; }
    public InfoItemArrowedView getEighthItem() { return (InfoItemArrowedView) arrowedView8; }
    public InfoItemArrowedView getNinthItem() { return (InfoItemArrowedView) arrowedView9; }
    public InfoItemLoadingView getTenthItem() { return (InfoItemLoadingView) loadingView; }

    /** The delete-account row, and the text that tells a verified user where to mail the request. */
    public InfoItemArrowedView getDeleteAccount() { return root.findViewById(R.id.delete_account); }
    /**
     * Reads descriptionText, which inflate fills from delete_account_email. getDeleteAccount
     * instead searches root on every call and returns null if the layout has no delete_account
     * view.
     */
    public TextView getDeleteAccountEmail() { return descriptionText; }

    @Override
    public View getRoot() {
        // Both branches defer to getRootLayout, so the result never depends on the variant.
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
