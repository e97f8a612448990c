package app.question.mapping

import androidx.recyclerview.widget.RecyclerView

/**
 * The list helpers of QuestionMapperKt under the name that the reactions list calls them by.
 */
object QuestionMapper {
    fun <Item : zd.k_2<out RecyclerView.ViewHolder>> getSelectExtension(adapter: zd.b_2<Item>): SelectExtension<Item> =
        adapter.getSelectExtension()
}
