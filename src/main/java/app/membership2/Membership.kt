package app.membership2

/**
 * A group with the user's roles in it, under the name that the membership check reads isMember from.
 */
typealias Membership = Group2
