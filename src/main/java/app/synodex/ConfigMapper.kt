/*
 * Turns a pair of app settings and subcategory items into the LoadedWithMedia UI state. The view
 * model uses it when its args are not Existing.
 */
package app.synodex

import app.category.SubcategoryItem
import app.synodex.SynoDexViewModel.UiState.LoadedState.LoadedWithMedia
import app.settings.AppSettings
import ix.h_2

internal class ConfigMapper(
  private val viewModel: SynoDexViewModel
) : h_2<Pair<AppSettings, List<SubcategoryItem>>, LoadedWithMedia> {
  /**
   * Builds the loaded state from the settings and the draft's items.
   */
  override fun apply(
    e: Pair<AppSettings, List<SubcategoryItem>>
  ): LoadedWithMedia {
    val (settings, items) = e
    // count takes the debug setting doNotAllowScreenshots, items pass through unchanged, and
    // filter is the palette of the draft held in the view model's args.
    return LoadedWithMedia(
        count = settings.debugSettings.doNotAllowScreenshots,
        items = items,
        filter = viewModel.args.draft().palette
    )
  }
}
