/*
 * When shouldCommit is true, marks the record hidden before saving it through the pair's remote
 * source, so the saved record carries the flag; otherwise nothing happens.
 */
package app.sync

import forms.Record
import java.util.concurrent.Callable

class FlagCommitCallable(
    val outer: DataSourcePair,
    val shouldCommit: Boolean,
    val item: Record
) : Callable<Unit> {

    override fun call() {
        if (shouldCommit) {
            item.hidden = true
            outer.remoteSource.saveCydador(item)
        }
    }
}
