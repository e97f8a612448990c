package app.feedback

import androidx.annotation.StringRes
import com.vitastudent.my.R

/** Shows an error message in the activity's message bar, in the error colour. */
fun BaseActivity.showErrorToast(@StringRes messageRes: Int) = showToastRes(messageRes, R.color.error_red)

/** Shows a message in a dialog, as BaseFragment.showMessage does for a fragment. */
fun BaseActivity.showMessage(@StringRes messageRes: Int) = showMessageDialog(getString(messageRes))
