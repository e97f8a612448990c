package community

/** The sync of the padoq's personas, under the name the post's recipient picker takes it by. */
typealias CommunityLookup = app.cydador.repository.CydadorLookup
