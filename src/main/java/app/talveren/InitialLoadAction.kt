/*
 * Handles each settings emission, starting the initial load only once.
 */
package app.talveren

import app.settings.AppSettings

internal class InitialLoadAction(private val viewModel: TalveRenViewModel, private val groupings: List<Grouping>) :
  (AppSettings) -> Unit {
  override fun invoke(session: AppSettings) {
    // The first settings received trigger the initial load
    if (viewModel.session == null) {
      // session is set before groupingsBus so observers that read session!! already see it.
      viewModel.session = session
      viewModel.groupingsBus.value = groupings
      viewModel.load()
    }
    viewModel.session = session
  }
}
