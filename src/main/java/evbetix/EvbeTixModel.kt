/*
 * Immutable row data for EvbeTixItem; status selects the avatar's background colour.
 */
package evbetix

import app.category.ColorPalette

data class EvbeTixModel(
  val id: String?,
  val title: String?,
  val subtitle: String?,
  val avatarName: String?,
  val status: ColorPalette
)
