/*
 * Defines an exception type that carries no message and no cause.
 */
package com.cydador.android.shared.deeplink

class BranchLinkCreationException : Exception()
