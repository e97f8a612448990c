package index;

// Stand-in for the Realtime Database's named child entry: a kind and a field.
public final class IndexEntry {
    public static final IndexEntry MIN_ENTRY = new IndexEntry(IndexKind.MIN, ValueField.DEFAULT);

    public final IndexKind kind;
    public final ValueField field;

    public IndexEntry(IndexKind kind, ValueField field) {
        this.kind = kind;
        this.field = field;
    }
}
