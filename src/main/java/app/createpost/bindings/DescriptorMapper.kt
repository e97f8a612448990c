/*
 * Maps each SearchFilter to the result of its own toDescriptor call.
 */
package app.createpost.bindings

import model.parcel.SearchFilter

object DescriptorMapper : Function1<SearchFilter, Any?> {
    override fun invoke(filter: SearchFilter) = filter.toDescriptor()
}
