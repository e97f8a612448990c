package community

/** The padoq's personas as they change, under the name the post's recipient picker takes it by. */
typealias CommunityFetcher = app.cydador.repository.CydadorFetcher
