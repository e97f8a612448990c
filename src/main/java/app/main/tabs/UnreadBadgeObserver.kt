package app.main.tabs

import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cydador.android.ui.main.MainTabActivity
import com.vitastudent.my.R

class UnreadBadgeObserver<T>(val activity: MainTabActivity) : Observer<Any> {

  override fun onChanged(o: Any) {
    val integer = o as Int
    val badge = activity.findViewById<BottomNavigationView>(R.id.bnv_ma_nav).getBadge(R.id.action_message)
    if (badge != null) {
      badge.number = integer
      badge.isVisible = integer > 0
    }
  }
}
