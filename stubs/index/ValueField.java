package index;

// Stand-in for the Realtime Database's child key: a name, ordered by its text.
public final class ValueField implements Comparable<ValueField> {
    public static final ValueField DEFAULT = new ValueField("");

    public final String name;

    public ValueField(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(ValueField other) {
        return name.compareTo(other.name);
    }
}
