/*
 * Wraps a lambda as a d3.g_2.f_2 callback that runs it and ignores both arguments.
 */
package app.feedback

public class CallbackClickListener constructor(
    public val action: () -> Unit
) : d3.g_2.f_2 {
    public override fun a(dialog: d3.g_2, which: com.afollestad.materialdialogs.DialogAction) {
        action.invoke()
    }
}
