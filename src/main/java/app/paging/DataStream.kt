package app.paging

import app.resource.Resource
import app.resource.ResourceStreams
import cx.g_2

/**
 * The data of each successful resource of a paged source, as ResourceStreams.dataStream gives it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> g_2<Resource<T>>.dataStream(): g_2<T> = ResourceStreams.dataStream(this) as g_2<T>
