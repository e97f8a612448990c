/*
 * Model type of the current-location row; its palette argument is not kept as a property.
 */
package app.factory2

import app.category.ColorPalette

class LocationItem(skin: ColorPalette)
