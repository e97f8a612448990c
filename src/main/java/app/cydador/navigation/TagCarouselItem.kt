package app.cydador.navigation

import com.vitastudent.my.R

/**
 * Same as CategoryCarouselItem except for the dimension resources.
 */
class TagCarouselItem(label: String):
            CarouselTextItem(
                    label,
                    R.dimen.post_carousel_tag_item_text_size,
                    R.dimen.post_carousel_tag_item_vertical_padding
            )
