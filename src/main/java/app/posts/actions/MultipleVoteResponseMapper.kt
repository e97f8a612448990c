package app.posts.actions

/**
 * A first vote on a checklist post: the chosen items (votes) of the list, sent as the post's
 * VOTE_RS reply with the post's action as its parent, as VoteRequestAction sends one option.
 */
typealias MultipleVoteResponseMapper = BoostRequest
