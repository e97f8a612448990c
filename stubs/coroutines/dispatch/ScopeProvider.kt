// kotlinx.coroutines' CoroutineScope under the name the code gives it (androidx.lifecycle.i_2 extends
// it); the served kotlinx.coroutines type itself.
package coroutines.dispatch

typealias ScopeProvider = kotlinx.coroutines.CoroutineScope
