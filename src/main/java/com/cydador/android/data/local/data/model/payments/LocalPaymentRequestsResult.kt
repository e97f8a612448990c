package com.cydador.android.data.local.data.model.payments

import com.cydador.android.data.local.data.model.cydador.LocalCydador
import com.cydador.android.data.local.data.model.persona.LocalPersona
import com.cydador.android.data.local.data.model.post.LocalPost
import com.cydador.android.data.local.data.model.post.mapToDomain
import app.event.ItemType
import app.status2.Invoice
import qy.n_2
import java.text.ParseException

class LocalPaymentRequestsResult {

    lateinit var localPaymentRequest: LocalPaymentRequest

    var padoqs: Set<LocalCydador> = emptySet()

    var personas: Set<LocalPersona> = emptySet()

    var currencies: Set<LocalCurrency> = emptySet()

    var posts: Set<LocalPost> = emptySet()

    @Throws(ParseException::class)
    fun toDomain(): Invoice? {
        val localPost = if (posts.isEmpty()) null else n_2.Z(posts)
        // No post, or a post whose type equals the name of ItemType.DELETED, gives null.
        if (localPost == null || localPost.type == ItemType.DELETED.name) {
            return null
        }

        val localCydador = n_2.Z(padoqs)
        // Only a persona whose id matches the post's authorId becomes billing; with no match,
        // billing stays null.
        val localPersona = personas.firstOrNull { localPost.authorId == it.id }
        // A currency row's symbol is used when there is one; with no rows, the stored symbol is
        // kept.
        val currencySymbol = if (currencies.isEmpty()) localPaymentRequest.currencySymbol else n_2.Z(currencies).symbol

        return Invoice(
            reference = localPaymentRequest.postId,
            customer = localPost.mapToDomain().apply {
                this.billing = localPersona?.mapToDomain()
                this.approval = localCydador.mapToDomain()
            },
            currency = localPaymentRequest.currency,
            note = currencySymbol,
            status = localPaymentRequest.status
        )
    }
}
