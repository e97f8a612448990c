/*
 * Lazy initializer that builds the filter's PostActions from postsFilterFactory with the view
 * model's disposables.
 */
package app.posts3

internal class PostsFilterProvider(
    private val viewModel: PostsViewModel
) : () -> 
app.posts.actions.PostActions {
    override fun invoke():
            
app.posts.actions.PostActions =
        viewModel.postsFilterFactory.build(viewModel.disposables)
}
