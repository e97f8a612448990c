/*
 * Maps platform name strings to the Platform enum, imported here as DigitalWalletPlatform.
 */
package com.cydador.android.data.api.responses.models.cydador.payments

import app.status2.Platform as DigitalWalletPlatform

/**
 * Matching is exact and case-sensitive, so "android" or any unlisted value returns null.
 */
fun String.toDigitalWalletPlatform(): DigitalWalletPlatform? =
    when(this) {
        PLATFORM_ANDROID -> DigitalWalletPlatform.ANDROID
        PLATFORM_IOS -> DigitalWalletPlatform.IOS
        PLATFORM_WEB -> DigitalWalletPlatform.WEB
        else -> null
    }

private const val PLATFORM_ANDROID = "ANDROID"
private const val PLATFORM_IOS = "IOS"
private const val PLATFORM_WEB = "WEB"
