package app.util.sort

// Uses a string itself as its sort key.
val ToStringSelector: (String) -> String = { it }
