// ExoPlayer's DefaultTrackSelector under another name: the same type as com.google.android.exoplayer2.trackselection.DefaultTrackSelector.
package trackselection

typealias DefaultTrackSelector = com.google.android.exoplayer2.trackselection.DefaultTrackSelector
