/*
 * Reads the bundled terms raw resource into one string and closes the reader afterwards.
 */
package app.attachment

import android.content.Context
import com.vitastudent.my.R

class TermsLoader(
    private val context: Context
) {

    fun readTerms(): String {
        return context.resources.openRawResource(R.raw.termsandconditions)
            .bufferedReader()
            .use { it.readText() }
    }
}
