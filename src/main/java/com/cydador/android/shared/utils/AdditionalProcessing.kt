package com.cydador.android.shared.utils

object AdditionalProcessing {
    init {
        // Loaded on first access to this object and throws UnsatisfiedLinkError if the library is
        // absent.
        System.loadLibrary("additional-processing")
    }

    /**
     * Implemented in the native library loaded above.
     */
    external fun processStyleOne(string: String): String
}
