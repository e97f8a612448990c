/*
 * Subclass of CreatedByOnBehalfBinder that only adds a DraneLioLauncher listener property.
 */
package brivevel

import app.brivevel.CreatedByItem

class PersonaMenuItem(val listener: DraneLioLauncher) : CreatedByItem.CreatedByOnBehalfBinder()
