/*
 * Binds one ResultHolder as a RecyclerView row. The row shows the display name and loads a photo
 * from status.middleName into a round image. It shows the question key and answer unless the
 * payload is a string list. The arrow icon is tinted with the palette colour, and the row's
 * selected state follows the item.
 */
package renvora.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking2.ResultHolder
import app.category.ColorPalette
import app.calendar.AppHelpers
import app.item.ParcelableItem
import app.item.ValidatedText
import app.mapper.Mappers
import app.ui.adapter.ModelItem
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import app.glide.GlideHolder
import com.cydador.android.core.glide.AppRequestBuilder

class SummaryPaymentReplyItem(val colorProvider: ColorPalette,
                              model: ResultHolder) : ModelItem<ResultHolder, RecyclerView.ViewHolder>(model) {
  init {
    // The id is derived from the payload label, so holders with equal labels share an id. The
    // payload must be non-null when the item is built, or the !! throws.
    identifier = Mappers.stableLongId(model.payload!!.label)
  }

  override fun h(): Int {
    return R.id.fastadapter_summary_payment_reply
  }

  override val layoutResId: Int
    get() = R.layout.item_summary_payment_reply

  override fun createViewHolder(view: View): ViewHolder {
    return ViewHolder(view)
  }

  override fun p(holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
    val viewHolder = holder as ViewHolder
    // This is set on every bind because a recycled holder would otherwise keep the previous row's
    // state.
    viewHolder.itemView.isSelected = selected

    val context = viewHolder.itemView.context
    val itemView = viewHolder.itemView

    AppHelpers.tintDrawableRes(itemView.findViewById<ImageView>(R.id.cb_ispr_arrow).drawable, context, colorProvider.colorRes())

    itemView.findViewById<TextView>(R.id.tv_ispr_name).text = model.status?.displayName()
    val request = GlideHolder.get(context).asDrawable()
    // MergeSuccessConsumer fills middleName from the lookup's label, so records with no match have
    // a null image source here.
    request.load(model.status?.middleName)
    (request as AppRequestBuilder<*>).placeholder(R.drawable.ic_profile_placeholder).centerCrop().dontAnimate()
        .into(itemView.findViewById(R.id.civ_ispr_photo) as CircleImageView)

    // Each branch sets both visibilities because a recycled view may still carry the other
    // branch's state from an earlier row.
    if (model.payload is ParcelableItem.StringListHolder) {
      itemView.findViewById<TextView>(R.id.tv_ispr_question).visibility = View.GONE
      itemView.findViewById<TextView>(R.id.tv_ispr_answer).visibility = View.GONE
    } else {
      itemView.findViewById<TextView>(R.id.tv_ispr_question).visibility = View.VISIBLE
      itemView.findViewById<TextView>(R.id.tv_ispr_answer).visibility = View.VISIBLE

      itemView.findViewById<TextView>(R.id.tv_ispr_question).text = model.payload?.key
      // Payloads that are not ValidatedText get a null answer, which leaves the text blank.
      itemView.findViewById<TextView>(R.id.tv_ispr_answer).text = (model.payload as? ValidatedText)?.text
    }

  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
