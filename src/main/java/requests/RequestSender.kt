package requests

/** The privilege check (built with variant 0) under the name the non-member padoq view builds it. */
typealias RequestSender = app.sync2.SelectionChecker
