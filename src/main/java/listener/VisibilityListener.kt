package listener

/** Told of a debounced view's visibility changes. */
interface VisibilityListener
