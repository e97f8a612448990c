package app.posts;

/**
 * Provides a new PostQueryBuilder on every get(). It needs no dependencies, so one shared instance of the factory
 * serves every component.
 */
public final class PostQueryBuilderFactory implements ly.a_2<PostQueryBuilder> {

    public static final class InstanceHolder {
        public static final PostQueryBuilderFactory INSTANCE = new PostQueryBuilderFactory();
    }

    @Override
    public final PostQueryBuilder get() {
        return new PostQueryBuilder();
    }
}
