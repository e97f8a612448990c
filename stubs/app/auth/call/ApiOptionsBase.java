package app.auth.call;

// Stand-in for the Firebase Auth API options base: options that copy themselves, with one flag.
public abstract class ApiOptionsBase implements Cloneable {
    public boolean flag;

    public abstract ApiOptionsBase copy();
}
