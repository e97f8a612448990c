/*
 * Forwards each DobState it receives to the wrapped MutableLiveData with postValue, which can be
 * called from any thread.
 */
package app.onboarding.dob

import androidx.lifecycle.MutableLiveData
import com.cydador.android.features.onboarding.migrateddob.MigratedDobViewModel

class PostValueReference(private val liveData: MutableLiveData<MigratedDobViewModel.DobState>) : (MigratedDobViewModel.DobState) -> Unit {
    override fun invoke(it: MigratedDobViewModel.DobState) {
        liveData.postValue(it)
    }
}
