package app.main.tabs

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.cydador.android.ui.main.MainTab
import com.cydador.android.ui.main.MainTabActivity
import com.vitastudent.my.R

class MainTabNavListener(
  val activity: MainTabActivity
) : NavigationBarView.OnItemSelectedListener {

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_home -> activity.viewModel.selectTab(MainTab.HOME)
      R.id.action_explore -> activity.viewModel.selectTab(MainTab.EXPLORE)
      R.id.action_message -> activity.viewModel.selectTab(MainTab.CHAT)
      R.id.action_my_padoqs -> activity.viewModel.selectTab(MainTab.MY_PADOQS)
      R.id.action_me -> activity.viewModel.selectTab(MainTab.ME)
      R.id.action_match -> activity.viewModel.selectTab(MainTab.MATCH)
    }
    return true
  }
}
