package app.main.tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.callbacks.StringCallback
import app.chat.list.MessagingFragment
import app.feed3.HomeFeedFragment
import app.match.MatchesFragment
import app.model6.Alert
import app.model6.Span
import app.useractivity.ProfileFragment
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R

/**
 * Provides and holds an instance of the current tabs fragments, including the [HomeFeedFragment],
 * [ExploreFragment], [ProfileFragment] and chat fragment
 *
 * @param fragmentManager The [FragmentManager] providing access tp to-be-restored Fragments
 * @param navigator Used to navigate the [HomeFeedFragment]
 */
class TabFragmentProvider(
  fragmentManager: FragmentManager,
  navigator: StringCallback
) {

  @JvmField
  var currentFragment: Fragment? = null

  @JvmField
  val homeFeedFragment = lazy {
    var homeFeedFragment = fragmentManager.findFragmentByTag("HomeFeedFrag")
        as HomeFeedFragment?
    if (homeFeedFragment == null) {
      homeFeedFragment = HomeFeedFragment().apply {
        this.navigator = navigator
      }
    }
    homeFeedFragment
  }

  @JvmField
  val exploreFragment = lazy {
    var exploreFragment = fragmentManager.findFragmentByTag("ExploreFragment")
        as ExploreFragment?
    if (exploreFragment == null) {
      val configuration = Alert.Silent
      exploreFragment = ExploreFragment().apply {
        arguments = Bundle().apply {
          putParcelable("arg.explorefrag.configuration", configuration)
        }
      }
    }
    exploreFragment
  }

  @JvmField
  val meFragment = lazy {
    fragmentManager.findFragmentByTag("MeFrag") as ProfileFragment?
        ?: ProfileFragment()
  }

  @JvmField
  val chatsFragment = lazy {
    var f = fragmentManager.findFragmentByTag("chatslist.tag")
    if (f == null) {
      // The chats fragment is built by reflection, so it may be missing
      f = try {
        Class.forName(MessagingFragment::class.java.name).newInstance() as Fragment
      }
      catch (e: Exception) {
        x00.a_2.a.e(e, "Failed to build chats fragment")
        null
      }
    }
    f
  }

  @JvmField
  val cydadorSelectionFragment = lazy {
    var cydadorSelectionFragment = fragmentManager.findFragmentByTag("CydadorSelectionFragment")
        as CydadorSelectionFragment?
    if (cydadorSelectionFragment == null) {
      val color = R.color.white
      val mode = CydadorSelectionFragment.CydadorSelectionMode.VIEW_CYDADOR
      val gradient = R.drawable.toolbar_gradient
      val configuration = Span.EnumSpan(mode, color, gradient)
      cydadorSelectionFragment = CydadorSelectionFragment.newInstance(configuration)
    }
    cydadorSelectionFragment
  }

  @JvmField
  val matchFragment = lazy {
    fragmentManager.findFragmentByTag(MatchesFragment::class.simpleName) as MatchesFragment?
      ?: MatchesFragment()
  }
}
