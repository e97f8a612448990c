package common;

/** Log messages that end with the failure that caused them. */
public final class Messages {

    private Messages() {
    }

    /** The message so far, followed by the cause. */
    public static String withCause(Throwable cause, StringBuilder message) {
        return message.append(cause).toString();
    }
}
