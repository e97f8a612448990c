package app.menu.ui

import app.maintenance.model.ContentItem
import app.mapper.Mappers
import app.model2.Bundle2
import com.cydador.android.ui.tile.menu.display.MenuViewModel

/**
 * Maps the stored menu content to the menu it describes, media paragraphs included.
 */
internal class MenuMapper(private val menuDisplay: MenuViewModel) : ix.h_2<ContentItem, Bundle2> {
  override fun apply(content: ContentItem): Bundle2 = Mappers.toCart(content, false)
}
