/*
 * Three tables, indexed by the ordinals of PostView.DisplayMode and PostView.MenuAction, turn each
 * constant into a fixed case number that a switch can branch on. The static initializer fills them
 * all once, when the class loads. Because lookups go through ordinal(), the numbers follow the
 * constants rather than their positions. A constant with no entry reads 0, which matches no case.
 */
package app.posts.actions;

import com.cydador.android.ui.posts.PostView;

public final class PostViewSwitchMap {

    public static final int[] $SwitchMap$com$cydador$android$ui$posts$PostView$DisplayMode = new int[PostView.DisplayMode.values().length];
    public static final int[] $SwitchMap$com$cydador$android$ui$posts$PostView$DisplayMode$;
    public static final int[] $SwitchMap$com$cydador$android$ui$posts$PostView$MenuAction;

    static {
        PostView.DisplayMode normalSummary = PostView.DisplayMode.NORMAL_SUMMARY;
        $SwitchMap$com$cydador$android$ui$posts$PostView$DisplayMode[normalSummary.ordinal()] = 1;
        PostView.DisplayMode detail = PostView.DisplayMode.DETAIL;
        $SwitchMap$com$cydador$android$ui$posts$PostView$DisplayMode[detail.ordinal()] = 2;
        // The second DisplayMode table repeats the first: NORMAL_SUMMARY is 1 and DETAIL is 2, and
        // every other mode, such as PREVIEW_SUMMARY, stays 0.
        $SwitchMap$com$cydador$android$ui$posts$PostView$DisplayMode$ = new int[PostView.DisplayMode.values().length];
        $SwitchMap$com$cydador$android$ui$posts$PostView$DisplayMode$[normalSummary.ordinal()] = 1;
        $SwitchMap$com$cydador$android$ui$posts$PostView$DisplayMode$[detail.ordinal()] = 2;
        // MenuAction has nine mapped actions, numbered 1 to 9 in the order listed below; for
        // example, REPORT reads 4.
        $SwitchMap$com$cydador$android$ui$posts$PostView$MenuAction = new int[PostView.MenuAction.values().length];
        $SwitchMap$com$cydador$android$ui$posts$PostView$MenuAction[PostView.MenuAction.COPY.ordinal()] = 1;
        $SwitchMap$com$cydador$android$ui$posts$PostView$MenuAction[PostView.MenuAction.BOOST.ordinal()] = 2;
        $SwitchMap$com$cydador$android$ui$posts$PostView$MenuAction[PostView.MenuAction.SHARE.ordinal()] = 3;
        $SwitchMap$com$cydador$android$ui$posts$PostView$MenuAction[PostView.MenuAction.REPORT.ordinal()] = 4;
        $SwitchMap$com$cydador$android$ui$posts$PostView$MenuAction[PostView.MenuAction.EDIT.ordinal()] = 5;
        $SwitchMap$com$cydador$android$ui$posts$PostView$MenuAction[PostView.MenuAction.DELETE.ordinal()] = 6;
        $SwitchMap$com$cydador$android$ui$posts$PostView$MenuAction[PostView.MenuAction.CANCEL.ordinal()] = 7;
        $SwitchMap$com$cydador$android$ui$posts$PostView$MenuAction[PostView.MenuAction.REMOVE_SHARE.ordinal()] = 8;
        $SwitchMap$com$cydador$android$ui$posts$PostView$MenuAction[PostView.MenuAction.CLOSE.ordinal()] = 9;
    }
}
