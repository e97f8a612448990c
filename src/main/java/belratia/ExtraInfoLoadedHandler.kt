/*
 * Publishes record.count as the colour resource id, using postValue because the fetch delivers
 * results on the io thread.
 */
package belratia

import forms.Record

class ExtraInfoLoadedHandler(private val viewModel: BelraTiaEditViewModel) : (Record) -> Unit {
    override fun invoke(record: Record) {
        viewModel._colorRes.postValue(record.count)
    }
}
