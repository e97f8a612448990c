package index;

// Stand-in for the Realtime Database's ordering bounds of an entry: MIN sorts before MARKER.
public enum IndexKind {
    MIN, MARKER
}
