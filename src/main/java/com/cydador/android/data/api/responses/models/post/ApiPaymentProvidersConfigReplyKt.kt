package com.cydador.android.data.api.responses.models.post

import app.model12.Event
import app.model12.Action
import app.model12.Status2 as Status

fun Event.toRemote(): ApiPaymentProvidersConfigReply =
    when (this) {
        Event.Dismissed ->
            ApiPaymentProvidersConfigReply(mangoPayConfig = ApiPaymentProvidersConfigReply.MangoPay)

        is Event.Notice -> {
            // If the action is neither Details nor Failure, both casts give null. The reply then
            // has null detail fields and no digital wallet.
            val details = action as? Action.Details
            val failure = action as? Action.Failure
            val digitalWallet = failure?.let {
                ApiPaymentProvidersConfigReplyDigitalWallet(
                    provider = when (val status = it.status) {
                        Status.Empty, null -> ApiPaymentProvidersConfigReply.DIGITAL_WALLET_GOOGLE_PAY

                        is Status.Message2 -> status.groupId
                    },
                    paymentToken = it.resId,
                )
            }
            // Only globalPaymentsConfig is set; mangoPayConfig keeps its null default.
            ApiPaymentProvidersConfigReply(
                globalPaymentsConfig = ApiPaymentProvidersConfigReply.GlobalPayments(
                    hash = details?.name,
                    providerOrderId = details?.email,
                    providerAuthCode = details?.phone,
                    orderId = groupId,
                    timestamp = details?.street,
                    payerRef = details?.city,
                    specialInstructions = firstName,
                    subaccount = lastName,
                    productId = email,
                    digitalWallet = digitalWallet,
                ),
            )
        }
    }
