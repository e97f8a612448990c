package app.createpost.bindings

import api.CatalogApi
import java.util.Objects

/**
 * The component checks the composer's fragments run while building the post view model's factory.
 */
object ComponentChecks {

    /**
     * The catalogue service that link previews are looked up through, checked as every other
     * component getter is: a null throws NullPointerException with the given message.
     */
    fun requireLinkMetaParser(service: CatalogApi?, message: String): CatalogApi =
        Objects.requireNonNull(service, message)!!
}
