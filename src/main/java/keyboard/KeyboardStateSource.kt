package keyboard

import app.ui.KeyboardVisibilityObserver
import com.cydador.android.shared.ui.OpenState

/** The keyboard's open/closed states of an activity's content view (KeyboardVisibilityObserver), as the post details screen subscribes to them. */
typealias KeyboardStateSource = KeyboardVisibilityObserver<OpenState>
