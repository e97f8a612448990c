/*
 * Starts the attachment uploader once the device finishes booting and ignores broadcasts with any
 * other action. The uploader comes from the application's shared component and is kept in the
 * scheduler field.
 */
package com.cydador.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.component.AppComponent
import app.component.ComponentProvider
import app.ui3.AttachmentUploader
import app.mapper.Mappers as Preconditions
import java.util.Objects

class BootReceiver : BroadcastReceiver() {
    var scheduler: AttachmentUploader? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.intent.action.BOOT_COMPLETED") {
            // Fails with IllegalStateException when the application class does not implement
            // ComponentProvider, rather than skipping the upload.
            val component = (context.applicationContext as? ComponentProvider
                    ?: throw (IllegalStateException("The application context you have passed does not implement CoreComponentProvider")))
                    .provideComponent().apply {
                        Preconditions.requireSet(this, AppComponent::class.java)
                    }

            // Objects.requireNonNull throws NullPointerException with this message if the
            // component returns no dispatcher.
            scheduler = Objects.requireNonNull(component.getDispatcher(),
                    "Cannot return null from a non-@Nullable component method")
            scheduler?.startUpload()
        }
    }
}
