package app.payment

import app.category.ColorPalette
import app.payment2.LineItem

internal class ItemChangeListener(val outer: ProductListObserver<*>, colorPalette: ColorPalette) : ProductAdditionItem.AdditionViewHolder(colorPalette) {
	override fun onQuantityChanged(item: ProductAdditionItem) {
		outer.fragment.adapter.let {
			// Refreshes only this row, passing the unit price as payload, then republishes the
			// line items taken from updatecard.E().
			it.notifyItemChanged(it.t(item), (item.d as LineItem).unitPrice)
			outer.fragment.viewModel.productsList.l(updatecard.E().map { entry -> entry.d as LineItem })
		}
	}
}
