package app.share

/** The padoq tile menu's name for the padoq view's posts sync (same four arguments). */
typealias ShareHelper = app.work2.WorkObserver
