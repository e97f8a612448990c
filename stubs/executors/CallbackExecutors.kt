// Glide's callback Executors under another name: the same object as executor.CallbackExecutors.
package executors

typealias CallbackExecutors = executor.CallbackExecutors
