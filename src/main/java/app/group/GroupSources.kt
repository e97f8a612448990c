/*
 * Bundles the order and content APIs, and GroupItemsMapper reads session from it.
 */
package app.group

import api.ContentApi
import api.OrderApi

class GroupSources(val groupRepository: OrderApi, val session: ContentApi)
