/*
 * Pairs a ProfileQueryFactory with the store that ConfirmOver18Mapper writes extraData to.
 */
package userops

import api.CalendarRemoteSource

class ConfirmOver18Deps(val profileQuery: ProfileQueryFactory, val store: CalendarRemoteSource)
