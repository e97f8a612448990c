package com.cydador.android.data.local.data.model.payments

import com.cydador.android.data.local.data.model.LocalTransaction
import common.parseTypeOrUnknown
import app.event.ItemType
import iz.m_2
import app.status2.BankAccount
import app.status2.Customer
import app.status2.Money
import app.status2.Transaction
import app.status2.TransactionType
import app.status2.TransferStatus
import qy.n_2

class LocalTransactionResult {

    lateinit var localTransaction: LocalTransaction

    var padoqs: Set<LocalTransactionCydador> = emptySet()

    var posts: Set<LocalTransactionPost> = emptySet()

    var debitPersonas: Set<LocalTransactionPersona> = emptySet()

    var creditPersonas: Set<LocalTransactionPersona> = emptySet()

    var paymentsCards: Set<LocalPaymentCard> = emptySet()

    var bankAccounts: Set<LocalBankAccount> = emptySet()

    var currencies: Set<LocalCurrency> = emptySet()

    fun toDomain(): Transaction? {
        // The stored type is compared by enum name; transfers use persona, cydador and post rows,
        // and every other type uses card and bank rows.
        return if (localTransaction.type == TransactionType.TRANSFER.name) {
            val from = n_2.b0(debitPersonas)
            val to = n_2.b0(creditPersonas)
            val cydador = n_2.b0(padoqs)
            val post = n_2.b0(posts)

            // A transfer lacking its cydador, debit or credit persona becomes null. The post is
            // optional: without a row, the reference alone gives a BankAccount with no title and
            // UNKNOWN type.
            if (cydador == null || from == null || to == null) {
                null
            } else {
                // valueOf throws IllegalArgumentException if the stored type or status is not an
                // exact enum name.
                Transaction(
                    payer = Customer(from.id, from.name, from.photo, from.isCurrentUser),
                    payee = Customer(to.id, to.name, to.photo, to.isCurrentUser),
                    amount = Money(cydador.id, cydador.name, cydador.palette),
                    bankAccount = if (post != null) BankAccount(post.id, post.title, post.type.parseTypeOrUnknown()) else if (localTransaction.reference != null) BankAccount(localTransaction.reference!!, null, ItemType.UNKNOWN) else null,
                    createdAt = localTransaction.createdTimestamp,
                    settledAt = localTransaction.modifiedTimestamp,
                    currency = localTransaction.currency,
                    iban = if (currencies.isEmpty()) localTransaction.currencySymbol else n_2.Z(currencies).symbol,
                    scale = localTransaction.amount,
                    type = TransactionType.valueOf(localTransaction.type!!),
                    description = localTransaction.description,
                    status = TransferStatus.valueOf(localTransaction.status!!),
                    narrative = localTransaction.message,
                    externalId = null
                )
            }
        } else {
            // Each value is null when its set is empty; reference takes the bank account name,
            // externalId the card alias.
            val walletCard = n_2.b0(paymentsCards)?.shortenedAlias?.let { m_2.a0(it, 4) }
            val bankCard = n_2.b0(bankAccounts)?.accountName

            Transaction(
                reference = bankCard,
                externalId = walletCard,
                createdAt = localTransaction.createdTimestamp,
                settledAt = localTransaction.modifiedTimestamp,
                currency = localTransaction.currency,
                iban = if (currencies.isEmpty()) localTransaction.currencySymbol else n_2.Z(currencies).symbol,
                scale = localTransaction.amount,
                type = TransactionType.valueOf(localTransaction.type!!),
                description = localTransaction.description,
                status = TransferStatus.valueOf(localTransaction.status!!),
                narrative = localTransaction.message
            )
        }
    }
}
