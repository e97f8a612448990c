package app.base

import android.app.Application

/**
 * The app's Application base class; CydadorApplication extends it.
 */
abstract class BaseApplication : Application()
