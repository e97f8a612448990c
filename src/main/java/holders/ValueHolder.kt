/*
 * Wraps one InventoryApi instance in a read-only property.
 */
package holders

import api.InventoryApi

class ValueHolder(val value: InventoryApi)
