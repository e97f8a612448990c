/*
 * Wraps a nullable list of Span, so readers must null-check it.
 */
package app.maintenance.model

data class SpanGroup(
    val spans: List<Span>?
)
