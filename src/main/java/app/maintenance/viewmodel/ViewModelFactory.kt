package app.maintenance.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates view models from a map of creators keyed by class, falling back to an assignable key
 * when there is no exact match.
 */
class ViewModelFactory(
    private val creators: Map<out Class<out ViewModel>, ly.a_2<*>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: ly.a_2<*>? = creators.get(modelClass)

        // For example, a requested base class with no exact key takes the first entry whose key is
        // its subtype; map iteration order decides among several.
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        // An unmatched class throws IllegalArgumentException naming it.
        requireNotNull(creator) { "unknown model class $modelClass" }

        // Any exception from the creator is rethrown wrapped in a RuntimeException.
        try {
            return creator.get() as T
        } catch (e: java.lang.Exception) {
            throw RuntimeException(e)
        }
    }
}
