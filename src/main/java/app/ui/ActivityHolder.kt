/*
 * Holds an Activity so that other code can reach it through one wrapper object.
 */
package app.ui

import android.app.Activity

class ActivityHolder(val activity: Activity, bottomSpace: Int)
