/*
 * Forwards each ActionState it receives to the wrapped MutableLiveData with postValue, which can
 * be called from any thread.
 */
package app.onboarding.dob

import androidx.lifecycle.MutableLiveData
import com.cydador.android.features.onboarding.migrateddob.MigratedDobViewModel

class PostStateReference(private val liveData: MutableLiveData<MigratedDobViewModel.ActionState>) : (MigratedDobViewModel.ActionState) -> Unit {
    override fun invoke(it: MigratedDobViewModel.ActionState) {
        liveData.postValue(it)
    }
}
