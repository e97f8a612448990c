package app.menu.ui

import app.maintenance.model.ContentItem
import app.mapper.Mappers
import app.model2.Bundle2
import app.model2.ParcelableState
import com.cydador.android.ui.tile.menu.display.MenuViewModel

/**
 * Maps the stored menu content to the menu it describes, media paragraphs included; a carousel's pages are the tiles
 * of its sub-menu, read by ItemsLoadMapper.
 */
internal class MenuMapper(private val menuDisplay: MenuViewModel) : ix.h_2<ContentItem, Bundle2> {
  override fun apply(content: ContentItem): Bundle2 = Mappers.toCart(content, false).also { menu ->
    menu.records.forEachIndexed { index, record ->
      val carousel = record.owner as? ParcelableState.ModeState ?: return@forEachIndexed
      val section = MenuViewModel.MenuSection(index, carousel.id, carousel.mode)
      (ItemsLoadMapper(MenuLoadMapper(menuDisplay)).apply(section) as cx.g_2<*>).blockingFirst()
      record.children = section.children
    }
  }
}
