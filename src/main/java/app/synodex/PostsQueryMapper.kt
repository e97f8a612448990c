package app.synodex

import app.model14.Position
import app.post2.PostQueryFactory

/**
 * Fetches the posts of the configured sub type and maps them to a view state
 *
 */
class PostsQueryMapper(
    val viewModel: SynoDexViewModel,
    private val requestBuilder: PostQueryFactory
) : ix.h_2<Pair<*, *>, cx.v_2<SynoDexViewModel.UiState>> {
    /**
     * Each emitted pair starts a new fetch from offset 1, and the pair itself passes unchanged to
     * PageStateMapper.
     */
    override fun apply(pair: Pair<*, *>): cx.v_2<SynoDexViewModel.UiState> {
        return requestBuilder.fetchPostPage(
            accountId = viewModel.args.account.id,
            start = Position(offset = 1),
            category = viewModel.args.subType
        ).n(
            PageStateMapper(
                this,
                pair
            )
        )
    }
}
