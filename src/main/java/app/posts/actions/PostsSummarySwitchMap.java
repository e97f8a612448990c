/*
 * One table indexed by PostView.DisplayMode ordinal gives NORMAL_SUMMARY case 1 and
 * PREVIEW_SUMMARY case 2; DETAIL and any other mode stay 0 and match no case.
 */
package app.posts.actions;

import com.cydador.android.ui.posts.PostView;

public final class PostsSummarySwitchMap {

    public static final int[] $SwitchMap$com$cydador$android$ui$posts$PostsView$DisplayMode = new int[PostView.DisplayMode.values().length];

    static {
        $SwitchMap$com$cydador$android$ui$posts$PostsView$DisplayMode[PostView.DisplayMode.NORMAL_SUMMARY.ordinal()] = 1;
        $SwitchMap$com$cydador$android$ui$posts$PostsView$DisplayMode[PostView.DisplayMode.PREVIEW_SUMMARY.ordinal()] = 2;
    }
}
