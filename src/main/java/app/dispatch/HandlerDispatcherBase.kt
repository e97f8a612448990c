/*
 * Sealed z0_2 subtype that HandlerDispatcher extends.
 */
package app.dispatch

import coroutines.dispatch.z0_2

internal sealed class HandlerDispatcherBase : z0_2()
