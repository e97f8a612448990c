/*
 * Orders IndexEntry values first by kind and then by field, and supplies the entry factory,
 * upper-bound entry and name ".value" for that ordering. Any two ValueIndex objects compare equal
 * and share hash 4, so INSTANCE can stand for all of them.
 */
package index;

public class ValueIndex extends KeyIndex {
    public static final ValueIndex INSTANCE = new ValueIndex();

    @Override
    public int compare(Object obj, Object obj2) {
        IndexEntry indexEntry = (IndexEntry) obj;
        IndexEntry indexEntry2 = (IndexEntry) obj2;
        // Field only breaks ties, so entries of a lower kind sort first whatever their fields.
        int compareTo = indexEntry.kind.compareTo(indexEntry2.kind);
        return compareTo == 0 ? indexEntry.field.compareTo(indexEntry2.field) : compareTo;
    }

    @Override
    public IndexEntry makeEntry(IndexKind kindType, ValueField field) {
        return new IndexEntry(kindType, field);
    }

    @Override
    public IndexEntry maxEntry() {
        // Static fields read but left unused.
        Object minEntry = IndexEntry.MIN_ENTRY;
        IndexKind minKind = IndexKind.MIN;
        // The bound pairs the MARKER kind with the DEFAULT field.
        return new IndexEntry(IndexKind.MARKER, ValueField.DEFAULT);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ValueIndex;
    }

    @Override
    public String getIndexName() {
        return ".value";
    }

    @Override
    public boolean appliesTo(ValueField field) {
        // Every field qualifies, so no entry is kept out of this index.
        return true;
    }

    @Override
    public int hashCode() {
        return 4;
    }

    @Override
    public String toString() {
        return "ValueIndex";
    }
}
