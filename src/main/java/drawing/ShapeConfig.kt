package drawing

import shapes.ShapeKind

/**
 * The shape ActionDispatcher draws: its kind, the circle's radius, the rectangle's size and its
 * corner radius (zero or less for square corners).
 */
data class ShapeConfig(
    val shape: ShapeKind,
    val radius: Float,
    val width: Int,
    val height: Int,
    val cornerRadius: Int
)
