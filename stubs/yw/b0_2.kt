// Stand-in for the Branch preferences: a holds the SDK's shared preferences.
package yw

import android.content.Context
import android.content.SharedPreferences

class b0_2 private constructor(@JvmField val a: SharedPreferences) {
    companion object {
        @JvmStatic
        fun p(context: Context) = b0_2(context.getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE))
    }
}
