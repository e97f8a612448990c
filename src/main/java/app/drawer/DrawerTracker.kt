package app.drawer

import javax.inject.Provider

/**
 * Provides the drawer's tracker; the item listeners read it before they act.
 */
class DrawerTracker : Provider<DrawerTracker> {
    override fun get(): DrawerTracker = this

    companion object {
        @JvmField
        val instance = DrawerTracker()
    }
}
