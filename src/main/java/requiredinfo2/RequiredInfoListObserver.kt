package requiredinfo2

import androidx.lifecycle.Observer
import app.item.ParcelableItem
import com.cydador.android.ui.createpost.media.moneyrequest.requiredinfo.RequiredInfoActivity

class RequiredInfoListObserver(private val activity: RequiredInfoActivity) : Observer<List<@JvmSuppressWildcards ParcelableItem>> {

    /**
     * A null list sets no questions; no filtering or copying happens here.
     */
    override fun onChanged(questions: List<app.item.ParcelableItem>?) {
        activity.adapter.setQuestions(questions.orEmpty())
    }
}
