/*
 * Declares the two home feed kinds the local layer tells apart.
 */
package com.cydador.android.data.local.data.model

enum class LocalHomefeedType {
    TIMELINE,
    TRENDING
}
