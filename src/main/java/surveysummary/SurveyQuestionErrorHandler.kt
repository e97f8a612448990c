package surveysummary

/** A failed avatar lookup leaves the answers without avatars: the vote summary's error consumer. */
typealias SurveyQuestionErrorHandler = ui.posts.vote.IgnoreErrorConsumer
