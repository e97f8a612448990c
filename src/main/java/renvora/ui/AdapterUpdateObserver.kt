package renvora.ui

import androidx.lifecycle.Observer
import app.booking2.ResultHolder
import ae.AdapterListUpdater
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details.RepliesListOnSpecificRequiredQuestionActivity

class AdapterUpdateObserver(val activity: RepliesListOnSpecificRequiredQuestionActivity) : Observer<Any?> {
  override fun onChanged(obj: Any?) {
    // The cast is unchecked, so element types are not verified here. A null list empties the
    // adapter.
    @Suppress("UNCHECKED_CAST")
    val list = obj as List<ResultHolder>?
    activity.itemMapper.also { mapper: AdapterListUpdater<ResultHolder, SummaryPaymentReplyItem> ->
      mapper.set(mapper.intercept(list.orEmpty()), true, null)
    }

  }
}
