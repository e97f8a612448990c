/*
 * Hands out the ErrorHandler that AppComponent.getDownloader() returns, through the a_2 get()
 * method, asking the component on every call instead of keeping the result.
 */
package app.chat.newmessage;

import app.component.AppComponent;
import app.network.ErrorHandler;
import java.util.Objects;
import ly.a_2;

public final class DelegatingProvider implements a_2<ErrorHandler> {

    public final AppComponent source;

    public DelegatingProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public ErrorHandler get() {
        ErrorHandler errorHandler = source.getDownloader();
        // A null from the component stops here with a NullPointerException carrying this message.
        Objects.requireNonNull(errorHandler, "Cannot return null from a non-@Nullable component method");
        return errorHandler;
    }
}
