/*
 * Forwards every configuration emission to CounterUpdateLambda.applyCounter; a value that is not a
 * ConfigSuccessState arrives there as null and is ignored.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

class ConfigStateObserver<T>(private val configHandler: CounterUpdateLambda) : Observer<T> {
    override fun onChanged(t: T) = configHandler.applyCounter(t as? PostDataViewModel.ConfigurationState.ConfigSuccessState)
}
