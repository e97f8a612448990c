// ExoPlayer's DefaultTrackSelector under another name: the same type as l7.b_2.
package trackselection

typealias DefaultTrackSelector = l7.b_2
