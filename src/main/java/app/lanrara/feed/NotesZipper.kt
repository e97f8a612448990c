/*
 * Pairs a note list with the app settings into one NotesResult, serving as the combining step when
 * two sources are joined.
 */
package app.lanrara.feed

import app.settings.AppSettings
import feed.items.NoteData
import functions.BiFilter

object NotesZipper : BiFilter<List<NoteData>, AppSettings, LanraraFeedViewModel.NotesResult> {
    override fun combine(t: List<NoteData>, u: AppSettings): LanraraFeedViewModel.NotesResult =
        LanraraFeedViewModel.NotesResult(t, u)
}
