/*
 * AppStarter whose start and stop both return at once without doing any work.
 */
package app.startup

import android.app.Application
import app.form.model.FormField

class DefaultAppStarter(formField: FormField, name: String) : AppStarter {


    override fun start(application: Application) {
    }


    override fun stop() {
    }

}
