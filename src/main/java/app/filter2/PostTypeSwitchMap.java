/*
 * Fills two lookup tables once, when the class loads: one maps ItemType ordinals to case numbers
 * 1–6, the other maps PostFilterType ordinals to 1–14. Code switching on either enum looks up
 * ordinal() here and branches on the returned int, with 0 standing for any constant left out. Each
 * array has exactly one slot per constant of its enum, so any ordinal indexes it.
 */
package app.filter2;

import com.cydador.android.ui.cydador.filter.PostFilterType;

import app.event.ItemType;

// Ordinal-to-case tables for switches over ItemType and PostFilterType.
public final class PostTypeSwitchMap {
    /**
     * Values 1–6 are case labels. ItemType constants not listed stay 0 and fall to the default
     * branch.
     */
    public static final int[] $SwitchMap$post$PostType = new int[ItemType.values().length];
    /**
     * Declared without an initializer; the static block assigns it exactly once, after the
     * ItemType table is filled.
     */
    public static final int[] $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter;

    static {
        // Only these six ItemType constants get a case; e.g. a switch on ItemType.VOTE reads index
        // VOTE.ordinal() and gets 4.
        $SwitchMap$post$PostType[ItemType.SURVEY.ordinal()] = 1;
        $SwitchMap$post$PostType[ItemType.EVENT.ordinal()] = 2;
        $SwitchMap$post$PostType[ItemType.PAYMENT_RQ.ordinal()] = 3;
        $SwitchMap$post$PostType[ItemType.VOTE.ordinal()] = 4;
        $SwitchMap$post$PostType[ItemType.FORM.ordinal()] = 5;
        $SwitchMap$post$PostType[ItemType.OFFER.ordinal()] = 6;
        // This table is indexed by PostFilterType ordinals, not ItemType ones, and is sized from
        // PostFilterType.values().
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter = new int[PostFilterType.values().length];
        // Unlike FilterSwitchMap, this table gives PINNED_POSTS its own case 13 and moves
        // GUEST_POSTS to 14, so the two same-named tables differ for those two constants.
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
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.PINNED_POSTS.ordinal()] = 13;
        $SwitchMap$com$cydador$android$ui$cydador$filter$PostFilter[PostFilterType.GUEST_POSTS.ordinal()] = 14;
    }
}
