package com.cydador.android.shared.utils

object Processing {
    init {
        // Loaded on first access to this object and throws UnsatisfiedLinkError if the library is
        // absent.
        System.loadLibrary("processing")
    }

    /** Callers reach the object through this name. */
    val instance: Processing get() = this

    /**
     * Implemented in the native library loaded above.
     */
    external fun processStyleTwo(string: String): String
}
