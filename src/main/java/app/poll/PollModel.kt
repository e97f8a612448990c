package app.poll

/**
 * One question of a poll form: the form's Selection (what the API mapper builds for each entry of
 * the form group that PollContent carries).
 */
typealias PollModel = app.model8.Selection
