/*
 * Fills, once at class load, a table that turns each PostFilterType ordinal into a case number so
 * switches over that enum can branch on plain ints. The array is sized from
 * PostFilterType.values(), so every ordinal is a valid index, and constants given no entry,
 * PINNED_POSTS among them, keep the default 0.
 */
package app.filter2;

import com.cydador.android.ui.cydador.filter.PostFilterType;

// Ordinal-to-case table for switches over PostFilterType.
public final class FilterSwitchMap {
    public static final int[] $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter = new int[PostFilterType.values().length];

    static {
        // Case numbers run 1–13 in this order. GUEST_POSTS is 13 here but 14 in
        // PostTypeSwitchMap's table of the same name, so a switch must read the table its case
        // labels were numbered for.
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.EFFECTIVE.ordinal()] = 1;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.MOST_POPULAR.ordinal()] = 2;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.CHRONOLOGICAL.ordinal()] = 3;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.ADMIN_POSTS.ordinal()] = 4;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.MEMBER_POSTS.ordinal()] = 5;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.PAYMENT_POSTS.ordinal()] = 6;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.EVENT_POSTS.ordinal()] = 7;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.VOTE_POSTS.ordinal()] = 8;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.SURVEY_POSTS.ordinal()] = 9;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.IMAGE_POSTS.ordinal()] = 10;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.LINK_POSTS.ordinal()] = 11;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.FILE_POSTS.ordinal()] = 12;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.GUEST_POSTS.ordinal()] = 13;
    }
}
