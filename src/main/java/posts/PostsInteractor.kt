package posts

/** The posts service holder under the name the non-member padoq view builds its post actions with. */
typealias PostsInteractor = app.post2.PayloadHolderA
