/*
 * Names three identity kinds, and the enum defines no behaviour of its own.
 */
package com.cydador.android.core

enum class IdentityType {
    CYDADOR, PERSONA, ACCOUNT
}
