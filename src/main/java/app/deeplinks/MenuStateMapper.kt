/*
 * Mapper that turns a loaded Record into a Menu2 state, keeping the deep link path and action held
 * in a MenuCapture; loadTileMembership uses it for non-terminal item states.
 */
package app.deeplinks

import app.drawer.mapDetail
import forms.Record

class MenuStateMapper<T, R>(val capture: TileCommunityViewModel.MenuCapture) : ix.h_2<T, R> {
    override fun apply(data: T?) = TileCommunityViewModel.TileCommunityState.Menu2(
            capture.deepLinkPath,
            mapDetail(data as Record),
            capture.action
    ) as R
}
