package com.cydador.android.shared.utils

object AdditionalProcessing {
    init {
        // Loaded on first access to this object and throws UnsatisfiedLinkError if the library is
        // absent.
        System.loadLibrary("additional-processing")
    }

    /** Callers reach the object through this name. */
    val instance: AdditionalProcessing get() = this

    /**
     * Implemented in the native library loaded above.
     */
    external fun processStyleOne(string: String): String
}
