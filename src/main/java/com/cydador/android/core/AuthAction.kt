/*
 * Lists three authentication flows: sign up, log in and forgotten password.
 */
package com.cydador.android.core

enum class AuthAction {
    SIGN_UP, LOG_IN, FORGOT_PASS
}
