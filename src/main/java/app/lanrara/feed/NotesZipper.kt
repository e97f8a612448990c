package app.lanrara.feed

import app.settings.AppSettings
import feed.items.NoteData
import rxjava.functions.BiFilter

object NotesZipper : BiFilter<List<NoteData>, AppSettings, LanraraFeedViewModel.NotesResult> {
    /**
     * Pairs the notes list and the settings unchanged, with no filtering or sorting.
     */
    override fun zip(t1: List<NoteData>, t2: AppSettings): LanraraFeedViewModel.NotesResult =
        LanraraFeedViewModel.NotesResult(t1, t2)
}
