package id

/**
 * Handed to the sign-up form's user creation; nothing in the flow reads from it yet.
 */
class IdGenerator
