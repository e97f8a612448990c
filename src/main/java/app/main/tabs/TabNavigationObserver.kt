package app.main.tabs

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.binding2.FragmentMatchesBinding
import app.match.MatchesFragment
import app.match.MatchesViewModel
import views.show
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cydador.android.ui.main.MainTab
import com.cydador.android.ui.main.MainTabActivity
import com.cydador.android.ui.main.homefeed.createpadoqprompt.CreateCydadorPromptActivity
import com.vitastudent.my.R

class TabNavigationObserver<T>(
  val activity: MainTabActivity
) : Observer<Any> {

  override fun onChanged(o: Any) {
    val tab = o as MainTab
    with(activity) {
      val navigator = tabNavigator
      x00.a_2.a.a("Navigation to: $tab")
      val fragment: Fragment
      val tag: String?
      when (tab) {
        MainTab.HOME -> {
          fragment = navigator.homeFeedFragment.value
          tag = "HomeFeedFrag"
        }
        MainTab.EXPLORE -> {
          fragment = navigator.exploreFragment.value
          tag = "ExploreFragment"
        }
        MainTab.ME -> {
          fragment = navigator.meFragment.value
          if (fragment.isAdded) {
            navigator.meFragment.value.viewModel.refresh()
          }
          tag = "MeFrag"
        }
        MainTab.MY_PADOQS -> {
          fragment = navigator.cydadorSelectionFragment.value
          tag = "CydadorSelectionFragment"
        }
        MainTab.CHAT -> {
          fragment = navigator.chatsFragment.value ?: throw IllegalStateException("No chats allowed")
          tag = "chatslist.tag"
        }
        MainTab.MATCH -> {
          fragment = navigator.matchFragment.value
          tag = MatchesFragment::class.simpleName
        }
      }
      val transaction = supportFragmentManager.beginTransaction()
      if (!fragment.isAdded) {
        transaction.add(R.id.fl_ma_content, fragment, tag)
      } else {
        transaction.show(fragment)
        // Returning to the matches tab after an error reloads it
        if (fragment is MatchesFragment) {
          if (fragment.viewModel.padoqs.value == MatchesViewModel.PadoqsSetupState.Empty) {
            (fragment.binding as FragmentMatchesBinding).errorLayout.visibility = View.GONE
            (fragment.binding as FragmentMatchesBinding).loadingView.show()
            fragment.viewModel.resync()
          }
        }
      }
      val current = navigator.currentFragment
      if (current != null && current != fragment) {
        transaction.hide(current)
      }
      transaction.commit()
      navigator.currentFragment = fragment
      if (tab == MainTab.HOME && viewModel.shouldShowCydadorPrompt) {
        startActivity(Intent(this, CreateCydadorPromptActivity::class.java))
        settingsStore.isVisible = true
        viewModel.setCydadorPromptShown(false)
      }
      val bottomNav = findViewById<BottomNavigationView>(R.id.bnv_ma_nav)
      val tabMenuId = when (tab) {
        MainTab.HOME -> R.id.action_home
        MainTab.EXPLORE -> R.id.action_explore
        MainTab.CHAT -> R.id.action_message
        MainTab.MY_PADOQS -> R.id.action_my_padoqs
        MainTab.ME -> R.id.action_me
        MainTab.MATCH -> R.id.action_match
      }
      bottomNav.selectedItemId = tabMenuId
    }
  }
}
