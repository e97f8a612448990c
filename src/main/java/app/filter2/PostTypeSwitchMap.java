package app.filter2;

import com.cydador.android.ui.cydador.filter.PostFilter;

import post.PostType;

// Ordinal-to-case tables for switches over PostType and PostFilter.
public final class PostTypeSwitchMap {
    /**
     * Values 1–6 are case labels. PostType constants not listed stay 0 and fall to the default
     * branch.
     */
    public static final int[] $SwitchMap$post$PostType = new int[PostType.values().length];
    public static final int[] $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter;

    static {
        // Ordinals are read when the class initializes, so reordering enum constants needs no
        // change here.
        $SwitchMap$post$PostType[PostType.SURVEY.ordinal()] = 1;
        $SwitchMap$post$PostType[PostType.EVENT.ordinal()] = 2;
        $SwitchMap$post$PostType[PostType.PAYMENT_RQ.ordinal()] = 3;
        $SwitchMap$post$PostType[PostType.VOTE.ordinal()] = 4;
        $SwitchMap$post$PostType[PostType.FORM.ordinal()] = 5;
        $SwitchMap$post$PostType[PostType.OFFER.ordinal()] = 6;
        // This table is indexed by PostFilter ordinals, not PostType ones, and is sized from
        // PostFilter.values().
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter = new int[PostFilter.values().length];
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.EFFECTIVE.ordinal()] = 1;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.MOST_POPULAR.ordinal()] = 2;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.CHRONOLOGICAL.ordinal()] = 3;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.ADMIN_POSTS.ordinal()] = 4;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.MEMBER_POSTS.ordinal()] = 5;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.PAYMENT_POSTS.ordinal()] = 6;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.EVENT_POSTS.ordinal()] = 7;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.VOTE_POSTS.ordinal()] = 8;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.SURVEY_POSTS.ordinal()] = 9;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.IMAGE_POSTS.ordinal()] = 10;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.LINK_POSTS.ordinal()] = 11;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.FILE_POSTS.ordinal()] = 12;
        // PINNED_POSTS takes 13 here, which moves GUEST_POSTS to 14. FilterSwitchMap numbers
        // differ, so the two tables are not interchangeable.
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.PINNED_POSTS.ordinal()] = 13;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilter.GUEST_POSTS.ordinal()] = 14;
    }
}
