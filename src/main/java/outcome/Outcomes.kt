package outcome

import app.resource.Resource
import cx.g_2
import org.reactivestreams.Publisher

/**
 * Splits one stream of resources (a repository call's results) into its successes and its failures.
 */
object Outcomes {
    /** The resources that report success. */
    fun <T> successes(source: Publisher<Resource<T>>): g_2<Resource<T>> =
        g_2.of(source).j { it.isSuccess }

    /** The errors of the resources that report failure. */
    fun <T> failures(source: Publisher<Resource<T>>): g_2<Throwable> =
        g_2.of(source).j { it.isError }.o { it.error ?: IllegalStateException(it.message) }
}
