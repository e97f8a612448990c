package app.lanrara.feed

import android.app.Activity

/** The screen that opens a post with payment for a result (PostWithPaymentLauncher) and gets it back. */
class PostWithPaymentHost(val activity: Activity)
