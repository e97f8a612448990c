package postsfeed

/** The posts client under the name the non-member padoq view loads the padoq's posts through. */
typealias PostsFeedInteractor = app.sync.ClientHolder
