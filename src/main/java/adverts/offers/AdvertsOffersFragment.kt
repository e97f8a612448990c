/*
 * Fragment showing a placeholder screen: it inflates its layout and, once the view exists, fills
 * the detail text view with a formatted string that has the app name substituted in.
 */
package adverts.offers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.component.AppComponent
import app.feedback.BaseFragment
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.fragment_cydador_adverts_offers.*

class AdvertsOffersFragment : BaseFragment() {

  override fun getLayoutId(): Int = R.layout.fragment_cydador_adverts_offers

  // Left empty, so no dependencies are taken from the component.
  override fun injectComponent(host: FragmentActivity, component: AppComponent) {
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    tv_fpao_detail.text = getString(R.string.cydador_adverts_coming_soon_detail, getString(R.string.app_name))
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
