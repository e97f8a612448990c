/*
 * Bundles the content, order and payment APIs that GroupMembersUpdater reads.
 */
package app.group

import api.ContentApi
import api.OrderApi
import api.PaymentApi

class GroupDependencies(val session: ContentApi,
                        val groupRepository: OrderApi,
                        val groupService: PaymentApi)
