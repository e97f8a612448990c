package paging

import api.ContentApi
import app.membership2.Group2
import cx.v_2

/**
 * Loads one cydador through the content service. Mode 0 reads it alone; any other mode runs the
 * watch call first, as CydadorFetcher.fetchCydadorWithDetails does.
 */
class PageFetcher(val service: ContentApi, val mode: Int) {
    fun load(id: String): v_2<Group2> = when (mode) {
        0 -> service.getContentById(id)
        else -> service.watchContent(id).i(service.getContentById(id))
    }
}
