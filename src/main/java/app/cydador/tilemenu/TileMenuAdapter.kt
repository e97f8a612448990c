/*
 * Binds one Prediction to a tile card. createBinding inflates the tile layout and collects its
 * four child views, bindWithPayloads fills or hides each of them from the model's fields, and
 * unbind clears the title. Colour strings are matched by findColorByName first and
 * Color.parseColor second, with a fixed fallback when both fail. Images are loaded with
 * GlideHolder, and the background image's load is cleared when there is no URL.
 */
package app.cydador.tilemenu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.binding2.TileItemBinding
import app.category.ColorPalette
import app.location.model.Prediction
import app.model6.GlideHolder
import app.ui2.setGradientBackground
import app.ui2.setVisible
import app.color.ColorResolver
import com.vitastudent.my.R
import views.ViewFinder
import ui.binding.ModelBindingAdapter

class TileMenuAdapter(item: Prediction) : ModelBindingAdapter<Prediction, TileItemBinding>(item) {

    override fun h(): Int = R.id.fastadapter_cydador_tile_item

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TileItemBinding {
        val view = inflater.inflate(R.layout.item_cydador_tile_menu_tile_item, parent, false)
        // Children are looked up in the order background_image, icon, subtitle, title, and id is
        // reassigned before each lookup so it names the one that failed; the root view must be a
        // CardView or the cast on return throws.
        var id = R.id.background_image
        val backgroundImage = ViewFinder.findChildViewById(view, id) as ImageView?
        if (backgroundImage != null) {
            id = R.id.icon
            val icon = ViewFinder.findChildViewById(view, id) as ImageView?
            if (icon != null) {
                id = R.id.subtitle
                val subtitle = ViewFinder.findChildViewById(view, id) as TextView?
                if (subtitle != null) {
                    id = R.id.title
                    val title = ViewFinder.findChildViewById(view, id) as TextView?
                    if (title != null) {
                        return TileItemBinding(view as CardView, backgroundImage, icon, subtitle, title)
                    }
                }
            }
        }
        // id holds the first required child that could not be found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindWithPayloads(holder: TileItemBinding, payloads: List<*>) {
        with(holder) {
            // Every view gets both a shown and a hidden branch, so a recycled binding never keeps
            // the previous item's visibility; the title shows only for the current tile.
            if (model.isCurrent) {
                title.text = model.placeId
                val context = itemView.context
                // For the text colour, a palette name such as "purple" uses its colour resource
                // and a parseable string such as "#336699" is used directly. An unknown string or
                // a null secondaryText falls back to the cydador_tile_text colour.
                title.setTextColor(model.secondaryText?.let {
                    findColorByName(it)?.let { palette ->
                        ColorResolver.resolve(context, palette.colorRes())
                    } ?: try {
                        Color.parseColor(it)
                    } catch (e: IllegalArgumentException) {
                        ColorResolver.resolve(context, R.color.cydador_tile_text)
                    }
                } ?: ColorResolver.resolve(context, R.color.cydador_tile_text))
                title.setVisible()
            } else {
                title.visibility = View.GONE
            }
            model.mainText?.let {
                subtitle.text = it
                subtitle.setVisible()
            } ?: run { subtitle.visibility = View.GONE }
            model.region?.let {
                GlideHolder.with(icon)
                    .load(it)
                    .into(icon)
                icon.setVisible()
            } ?: run { icon.visibility = View.GONE }
            // Background colour follows the same order as the title: a palette name gives its
            // gradient, otherwise the string is parsed as a colour, and an unparseable or null
            // description leaves it transparent.
            backgroundImage.let { imageView ->
                model.description?.let {
                    findColorByName(it)?.let { palette ->
                        imageView.setGradientBackground(palette.gradient())
                    } ?: try {
                        imageView.setBackgroundColor(Color.parseColor(it))
                    } catch (e: IllegalArgumentException) {
                        imageView.setBackgroundColor(Color.TRANSPARENT)
                    }
                } ?: imageView.run { setBackgroundColor(Color.TRANSPARENT) }

                // The locality URL is loaded as a circle-cropped image, drawn over the background
                // colour set above.
                model.locality?.let { url ->
                    imageView.layout(0, 0, 0, 0)
                    GlideHolder.with(imageView)
                        .load(url)
                        .circleCrop()
                        .into(imageView)
                } ?: run {
                    // With no URL, these calls cancel any pending load and clear any image left over from a recycled item.
                    GlideHolder.with(imageView).clear(imageView)
                    imageView.setImageURI(null)
                    imageView.setImageBitmap(null)

                }
            }
        }
    }

    /**
     * Only the title text is cleared here; the other views are reset by the next bindWithPayloads.
     */
    override fun unbind(holder: TileItemBinding) {
        with(holder) {
            title.text = null
        }
    }

    /**
     * Matches the sixteen names exactly and case-sensitively, so "Purple" or " purple" returns
     * null and callers fall back to Color.parseColor.
     */
    fun findColorByName(colorName: String): ColorPalette? {
        when(colorName) {
            "dark_blue" -> return ColorPalette.DARK_BLUE
            "mid_blue" -> return ColorPalette.MID_BLUE
            "purple" -> return ColorPalette.PURPLE
            "light_purple" -> return ColorPalette.LIGHT_PURPLE
            "bright_pink" -> return ColorPalette.BRIGHT_PINK
            "soft_pink" -> return ColorPalette.SOFT_PINK
            "yellow" -> return ColorPalette.YELLOW
            "amber" -> return ColorPalette.AMBER
            "orange" -> return ColorPalette.ORANGE
            "red" -> return ColorPalette.RED
            "turquoise" -> return ColorPalette.TURQUOISE
            "light_green" -> return ColorPalette.LIGHT_GREEN
            "dark_green" -> return ColorPalette.DARK_GREEN
            "light_blue" -> return ColorPalette.LIGHT_BLUE
            "grey" -> return ColorPalette.GREY
            "charcoal" -> return ColorPalette.CHARCOAL
            else -> return null
        }
    }
}
