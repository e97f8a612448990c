/*
 * Gives upload workers a common start: it gets the AppComponent from the application, lets the
 * subclass inject its dependencies, and only then builds the subclass's work.
 */
package com.cydador.android.core.work

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.component.AppComponent
import app.component.ComponentProvider
import app.network.ErrorHandler
import io.reactivex.Single

abstract class BaseWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters) {

    /**
     * Set by subclasses in injectComponent; reading it before createWork has run throws.
     */
    lateinit var errorReporter: ErrorHandler

    public override fun createWork(): Single<Result> {
        val componentProvider = applicationContext
        if (componentProvider is ComponentProvider) {
            componentProvider.provideComponent().apply {
                injectComponent(this)
            }
        } else {
            // Thrown before any Single exists, so createUploadWork is never called.
            throw IllegalStateException("The application context you have passed does not implement CoreComponentProvider")
        }

        return createUploadWork()
    }

    abstract fun createUploadWork(): Single<Result>

    abstract fun injectComponent(component: AppComponent)
}
