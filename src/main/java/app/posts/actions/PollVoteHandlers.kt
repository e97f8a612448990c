package app.posts.actions

// A survey answer's handlers (PollVoteSubmitter) under the names of the classes that do their work:
// progress hidden once the answer is sent, the reply error, the no-internet toast; and the stream's
// callbacks that run them.
typealias PollVoteSuccessAction = HideLoadingAction
typealias PollVoteErrorAction = ReplyRateErrorHandler
typealias PollVoteFailureAction = NoInternetDisplay
typealias VoteSuccessConsumer = RunnableDelegate
typealias VoteFailureHandler = ActionRunnable4
typealias VoteErrorHandler = ErrorCallbackConsumer<Throwable>
