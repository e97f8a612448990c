package attributes

/**
 * A group's client attributes as the back end takes them: a JSON object of named values, as the
 * attribute maps built for posts (AttributeMapper) and sign-up (UserRegistration) are.
 */
typealias AttributeMap = Map<String, Any?>
