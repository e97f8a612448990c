package com.cydador.android.data.api.responses.models.post

import app.model12.Event
import payment.Action
import payment.Status

fun Event.toRemote(): ApiPaymentProvidersConfigReply =
    when (this) {
        // Dismissed sets only MangoPay, so the GlobalPayments config stays null.
        Event.Dismissed ->
            ApiPaymentProvidersConfigReply(mangoPayConfig = ApiPaymentProvidersConfigReply.MangoPay)

        is Event.Notice -> {
            // Only one of these casts succeeds. Fields from the other action kind are written as
            // null.
            val details = action as? Action.Details
            val failure = action as? Action.Failure
            val digitalWallet = failure?.let {
                ApiPaymentProvidersConfigReplyDigitalWallet(
                    provider = when (val status = it.status) {
                        // Restores the provider that the domain mapping turned into Empty.
                        Status.Empty -> ApiPaymentProvidersConfigReply.DIGITAL_WALLET_GOOGLE_PAY

                        is Status.Message -> status.text
                    },
                    paymentToken = it.detail,
                )
            }
            ApiPaymentProvidersConfigReply(
                globalPaymentsConfig = ApiPaymentProvidersConfigReply.GlobalPayments(
                    hash = details?.name,
                    providerOrderId = details?.method,
                    providerAuthCode = details?.city,
                    orderId = title,
                    timestamp = details?.hash,
                    payerRef = details?.provider,
                    specialInstructions = subtitle,
                    subaccount = body,
                    productId = label,
                    digitalWallet = digitalWallet,
                ),
            )
        }
    }
