package app.synodex

import app.file.FilePair

/**
 * True when either file in the pair carries this id.
 */
class MatchesUriPredicate(private val uri: String): (FilePair) -> Boolean {

    override operator fun invoke(pair: FilePair): Boolean =
            pair.second.id == this.uri || pair.first.id == this.uri
}
