package selection

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import app.cards.draft.CardDraft

internal class ResultListener(private val listener: CydadorSelectionFragment.OnCydadorPickedListener) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The result is read from "result.cydador" and is null when the bundle lacks that key.
        listener.onCydadorPicked(bundle.getParcelable<CardDraft>("result.cydador"))
    }
}
