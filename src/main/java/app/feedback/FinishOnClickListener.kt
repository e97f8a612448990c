package app.feedback

/**
 * Escucha de clic en el botón positivo para finalizar la actividad.
 */
public class FinishOnClickListener constructor(
    public val baseActivity: BaseActivity
) : d3.g_2.f_2 {
    /**
     * Ignores dialog and which and always finishes the held activity.
     */
    public override fun a(dialog: d3.g_2, which: com.afollestad.materialdialogs.DialogAction) {
        baseActivity.finish()
    }
}
