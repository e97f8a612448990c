package androidx.lifecycle

import coroutines.dispatch.ScopeProvider

/**
 * Has no members of its own; subclasses supply everything ScopeProvider declares.
 */
abstract class i_2 : ScopeProvider
