package app.dialogs

/**
 * Shows a dialog built with the Material Dialogs builder.
 */
object Dialogs {
    @JvmStatic
    fun show(builder: d3.g_2.a_2): d3.g_2 = builder.o()
}
