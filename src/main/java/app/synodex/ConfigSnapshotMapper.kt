package app.synodex

import app.category.SubcategoryItem
import app.settings.AppSettings
import ix.h_2

internal class ConfigSnapshotMapper(private val viewModel: SynoDexViewModel) :
    h_2<AppSettings, Pair<AppSettings, List<SubcategoryItem>>> {
  /**
   * Pairs the settings with the items of the configured draft.
   */
  override fun apply(settings: AppSettings): Pair<AppSettings, List<SubcategoryItem>> {
    // Settings pass through unchanged. The list is the draft's reminders from args.
    return Pair(settings, viewModel.args.draft().reminders)
  }
}
