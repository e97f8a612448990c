/*
 * Subclass of SinglePersonaChoiceBinder that only adds a DraneLioLauncher listener property.
 */
package brivevel

import app.brivevel.SinglePersonaChoiceItem

class ReplyPersonaItem(val listener: DraneLioLauncher) : SinglePersonaChoiceItem.SinglePersonaChoiceBinder()
