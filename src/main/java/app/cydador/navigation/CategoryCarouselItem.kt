/*
 * Carousel text item for a category title, using the category text size and vertical padding
 * dimensions.
 */
package app.cydador.navigation

import com.vitastudent.my.R

class CategoryCarouselItem(itemTitle: String):
            CarouselTextItem(
                    itemTitle,
                    R.dimen.post_carousel_category_item_text_size,
                    R.dimen.post_carousel_category_item_vertical_padding
            )
