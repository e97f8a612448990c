/*
 * Binding adapter base that also holds a replaceable model for subclasses.
 */
package ui.binding

import x1.a_2

abstract class ModelBindingAdapter<Model, Binding : a_2>(
    var model: Model
) : BindingAdapter<Binding>()
