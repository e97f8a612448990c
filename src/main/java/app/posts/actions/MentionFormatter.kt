package app.posts.actions

import app.downloads.StringPair

/**
 * A comment's text carries each mention by the value it was sent with; the mentions list pairs that
 * value (key) with the name shown for it (value).
 */
object MentionFormatter {

    /**
     * Shows each mention under its name: "@u42" becomes "@Ann Lee" for the pair (u42, Ann Lee).
     * Pairs missing either side are skipped.
     */
    fun applyMentions(text: String, mentions: List<StringPair>?): String {
        var result = text
        mentions?.sortedByDescending { it.key?.length ?: 0 }?.forEach { mention ->
            val sent = mention.key
            val shown = mention.value
            if (sent != null && shown != null) result = result.replace("@$sent", "@$shown")
        }
        return result
    }
}
