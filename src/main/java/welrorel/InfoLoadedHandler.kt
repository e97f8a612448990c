/*
 * Posts a MenuInfo built from a loaded Record as the view model's event, then calls loadMenu, so
 * each delivered Record starts another menu load.
 */
package welrorel

import app.question.mapping.toThemeColor
import common.toModelWithItems
import forms.Record

class InfoLoadedHandler(
    private val viewModel: MenuViewModel
) : (Record) -> Unit {
    override fun invoke(record: Record) {
        val palette = record.owner!!.toThemeColor()
        val mimeType = record.mimeType
        val schedule = record.meta?.schedule?.toModelWithItems()
        viewModel.mutableEvent.postValue(MenuViewModel.MenuInfo(palette, mimeType, schedule))
        viewModel.loadMenu()
    }
}
