/*
 * Contract for startup work: start gets the Application and stop takes no arguments.
 */
package app.startup

import android.app.Application

interface AppStarter {

    fun start(application: Application)

    fun stop()
    
}
