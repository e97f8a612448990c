package app.result

import androidx.activity.result.contract.ActivityResultContract

/**
 * An activity result contract that may answer at once, without starting the activity, when
 * getSynchronousResult returns an ImmediateResult.
 */
abstract class BlockingResultContract<I, O> : ActivityResultContract<I, O>() {
    companion object {
        /** The result handed back at once in place of launching the activity. */
        @Suppress("FunctionName")
        @JvmStatic
        fun <T> ImmediateResult(value: T): ActivityResultContract.SynchronousResult<T> =
                ActivityResultContract.SynchronousResult(value)
    }
}
