package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Has no members of its own; subclasses supply everything CoroutineScope declares.
 */
abstract class i_2 : CoroutineScope
