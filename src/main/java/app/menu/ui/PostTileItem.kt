/*
 * Shows one post as a card whose single text view holds the event's notes, as a FastAdapter
 * binding item used inside the horizontal post rows. Its identifier comes from
 * Mappers.stableLongId applied to createdBy, or to title when createdBy is null. Events with equal
 * keys therefore share an identifier.
 */
package app.menu.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.cydador.android.core.favouriting.FavouriteItemHandler
import com.vitastudent.my.R
import app.binding2.CardTitleBinding
import app.event.Event
import app.mapper.Mappers

class PostTileItem(model: Event, handler: FavouriteItemHandler?) : ModelAbstractBindingItem<Event, CardTitleBinding>(model) {

        init {
            // Identity derives from createdBy (the post's external id), else, for a post without one, its id.
            identifier = Mappers.stableLongId(model.createdBy ?: model.title)
        }

        override val type: Int
            get() = R.id.fastadapter_post_tile_display_item

        /**
         * Payloads are ignored, so every bind rewrites the whole text.
         */
        override fun bindView(binding: CardTitleBinding, payloads: List<Any>) {
            binding.textView.text = model.notes
        }

        /**
         * The root must be a CardView, and a layout without the text child throws an exception
         * naming that id.
         */
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): CardTitleBinding {
            val view = inflater.inflate(R.layout.item_cydador_post_tile, parent, false)
            val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
            if (text == null) {
                val resourceName = view.resources.getResourceName(R.id.text)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return CardTitleBinding(view as CardView, text)
        }
    }
