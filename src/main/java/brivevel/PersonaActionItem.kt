/*
 * Subclass of CreatedByPrimaryBinder that only adds a DraneLioLauncher listener property.
 */
package brivevel

import app.brivevel.CreatedByItem

class PersonaActionItem(val listener: DraneLioLauncher) : CreatedByItem.CreatedByPrimaryBinder()
