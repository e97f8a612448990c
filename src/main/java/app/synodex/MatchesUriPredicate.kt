package app.synodex

import app.file.FilePair

/**
 * True when either file in the pair has this uri as its path.
 */
class MatchesUriPredicate(private val uri: String): (FilePair) -> Boolean {

    override operator fun invoke(pair: FilePair): Boolean =
            pair.second?.path == this.uri || pair.first?.path == this.uri
}
