/*
 * Lists the filter kinds that onFilterSelected receives and passes on to the filtered post list.
 */
package com.cydador.android.ui.cydador.filter

enum class PostFilterType {

    EFFECTIVE, MOST_POPULAR, CHRONOLOGICAL,

    ADMIN_POSTS, MEMBER_POSTS, PAYMENT_POSTS, EVENT_POSTS, VOTE_POSTS, SURVEY_POSTS,

    IMAGE_POSTS, LINK_POSTS, FILE_POSTS,

    PINNED_POSTS, GUEST_POSTS
}
