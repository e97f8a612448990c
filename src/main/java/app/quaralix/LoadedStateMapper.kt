/*
 * Rx mapping function that wraps each emitted AppSettings in a PreviewViewModel.State.Loaded.
 */
package app.quaralix

import app.settings.AppSettings
import io.reactivex.functions.Function

internal object LoadedStateMapper : Function<AppSettings, PreviewViewModel.State> {
    override fun apply(t: AppSettings): PreviewViewModel.State = PreviewViewModel.State.Loaded(t)
}
