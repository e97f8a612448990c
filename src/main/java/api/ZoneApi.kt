/*
 * Declares one call, getZones, that yields a Set of Text values.
 */
package api

import app.model14.Text

interface ZoneApi {
    fun getZones(): cx.v_2<Set<Text>>
}
