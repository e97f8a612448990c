/*
 * Writes each received Date to the date-of-birth field as "dd MMMM yyyy" in the default locale; 5
 * March 1990 in an English locale becomes "05 March 1990".
 */
package app.account2

import androidx.lifecycle.Observer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BirthDateObserver<T>(val fragment: AccountBaseActivity<*>) : Observer<T> {
    override fun onChanged(it: T) {
        val birthdate = it as Date
        fragment.contentBinding.dateOfBirth.value = (
            SimpleDateFormat(
                "dd MMMM yyyy",
                Locale.getDefault()
            ).format(birthdate)
        )
    }
}
