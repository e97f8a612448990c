package app.viewbinding

/** A view binding, under the name that the app's older binding classes implement. */
interface BindingHolder : binding.BindingHolder
