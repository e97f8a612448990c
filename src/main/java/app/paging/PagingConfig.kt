package app.paging

/** The padoq tile menu's name for the padoq view's JSON converter (same argument). */
typealias PagingConfig = json.JsonConverter
