package app.model4

/** What a post's group carries as its media (CardDraft.media) where the post details tell polls apart. */
sealed class Media2 {
    /** A poll. */
    class Poll : Media2()
}
