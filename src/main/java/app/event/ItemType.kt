/*
 * Enumerates item kinds, most paired with an _RS counterpart, alongside standalone kinds such as
 * NOTE, DELETED and UNKNOWN.
 */
package app.event

enum class ItemType {
    BASIC,
    BASIC_EXT_A,
    COMMENT,
    SURVEY,
    SURVEY_RS,
    EVENT,
    EVENT_RS,
    PAYMENT_RQ,
    PAYMENT_RS,
    NOTE,
    REMINDER,
    DELETED,
    VOTE,
    VOTE_RS,
    UNKNOWN,
    FORM,
    FORM_RS,
    OFFER,
    OFFER_RS
}
