package app.posts.actions

/** A failed single-choice vote: progress hidden and the vote error shown (VoteErrorAction). */
typealias SingleVoteErrorHandler = VoteErrorAction
