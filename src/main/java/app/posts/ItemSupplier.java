package app.posts;

public final class ItemSupplier implements ly.a_2 {

    @Override
    public Object get() {
        // Each call builds a new PostQueryBuilder; only the supplier itself is shared.
        return new PostQueryBuilder();
    }

    public static final class Holder {
        public static final ItemSupplier INSTANCE = new ItemSupplier();
    }
}
