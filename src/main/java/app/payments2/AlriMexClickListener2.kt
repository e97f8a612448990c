/*
 * Launches AlriMexActivity from a view click, using the intent that AlriMexActivity.createIntent
 * builds from the fragment's context.
 */
package app.payments2

import android.content.Context
import android.view.View
import com.cydador.android.ui.alrimex.AlriMexActivity

class AlriMexClickListener2(private val fragment: PaymentsFragment) :
    View.OnClickListener {
    /**
     * A detached fragment has a null context, so the click then does nothing and returns Unit.
     */
    override fun onClick(v: View) = fragment.context?.let(AlriMexLauncher) ?: Unit

    private object AlriMexLauncher : Function1<Context, Unit> {
        override fun invoke(context: Context) {
            val intent = AlriMexActivity.createIntent(context)

            context.startActivity(intent)
        }
    }
}
