/*
 * Holds the storage, content and order APIs used by the group sync mappers.
 */
package app.group

import api.ContentApi
import api.OrderApi
import api.StorageApi

class GroupSyncContext(val settings: StorageApi, val session: ContentApi,
                       val groupRepository: OrderApi)
