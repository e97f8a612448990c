package app.local.dao;

/**
 * Provides a new PostsControlQueryBuilder on every get(). It needs no dependencies, so one shared instance of the factory
 * serves every component.
 */
public final class PostsControlQueryBuilderFactory implements ly.a_2<PostsControlQueryBuilder> {

    public static final class InstanceHolder {
        public static final PostsControlQueryBuilderFactory INSTANCE = new PostsControlQueryBuilderFactory();
    }

    @Override
    public final PostsControlQueryBuilder get() {
        return new PostsControlQueryBuilder();
    }
}
