/*
 * Maps a GifDataSource to its own loadState, letting switchMap follow whichever source is current.
 */
package app.gifs.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

internal object LoadStateMapper
    : Function<GifSearchViewModel.GifDataSource, LiveData<GifSearchViewModel.LoadState>> {
        override fun apply(input: GifSearchViewModel.GifDataSource): LiveData<GifSearchViewModel.LoadState> {
            return input.loadState
        }
 }
