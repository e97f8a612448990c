package androidx.room;

// Room's EmptyResultSetException (of its RxJava 2 artifact, whose RxRoom this project replaces): a
// query for one row that found none.
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
