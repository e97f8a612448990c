package app.briteto

import androidx.core.content.ContextCompat
import app.cards.draft.CardDraft
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

/**
 * Lottie value callback that resolves the tint for a [BriteToItem] view holder from the cydador's palette.
 */
class TintColorProvider(
  val item: CardDraft,
  val holder: BriteToItem.BriteToViewHolder,
  briteToItem: BriteToItem,
) : SimpleLottieValueCallback<Int> {

  /**
   * Ignores frame info, so every frame gets the same palette colour, resolved from the row's
   * context.
   */
  override fun getValue(frameInfo: LottieFrameInfo<Int>): Int =
    ContextCompat.getColor(holder.itemView.context, item.palette.colorRes())
}
