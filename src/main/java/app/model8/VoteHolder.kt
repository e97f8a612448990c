package app.model8

/** A checklist vote (its question and items), as BoostRequest reads it. */
typealias VoteHolder = Selection.MultiSelection.MultiList
