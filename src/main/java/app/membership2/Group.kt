package app.membership2

/** A persona of a padoq, under the name the form reply display reads it by. */
typealias Group = Group2
