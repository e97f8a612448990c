package push

/**
 * The push token's source that sign-in is built with; sign-in itself asks Firebase Messaging for
 * the token.
 */
class PushTokenProvider
