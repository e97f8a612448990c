package binding

/** A view binding: the app's binding classes hand their root view out through it. */
interface BindingHolder : androidx.viewbinding.ViewBinding
