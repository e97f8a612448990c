/*
 * Lists the kinds of action an event can carry, UNKNOWN among them.
 */
package app.event

enum class ActionType {
    ADVERT_ACCEPT,
    VOTE,
    RESPOND,
    FEEDBACK,
    ACCEPT_MEMBER,
    PAYMENT,
    REPORT,
    RETRY_ADVERT,
    ACCEPT_TREASURY,
    ATTEND,
    UNKNOWN,
    ACCEPT_OFFER
}
