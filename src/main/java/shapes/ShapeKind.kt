package shapes

/** The shapes ActionDispatcher can draw. */
enum class ShapeKind {
    CIRCLE,
    RECTANGLE
}
