// zxing-android-embedded's BeepManager under the name the QR scanner imports: isEnabled is
// isBeepEnabled and openGate() plays the beep and vibration; hands on to the served library.
package scanning

import android.app.Activity
import com.google.zxing.client.android.BeepManager

class ScanGate(activity: Activity) {
    private val beepManager = BeepManager(activity)

    /** isBeepEnabled */
    val isEnabled: Boolean get() = beepManager.isBeepEnabled

    /** playBeepSoundAndVibrate */
    fun openGate() = beepManager.playBeepSoundAndVibrate()
}
