package index;

import java.util.Comparator;

// Stand-in for the Realtime Database's index base (how children are ordered): an ordering of
// entries, the entry built for a kind and field, the largest entry, its name, and the fields it
// covers.
public abstract class KeyIndex implements Comparator<Object> {
    public abstract IndexEntry makeEntry(IndexKind kindType, ValueField field);

    public abstract IndexEntry maxEntry();

    public abstract String getIndexName();

    public abstract boolean appliesTo(ValueField field);
}
