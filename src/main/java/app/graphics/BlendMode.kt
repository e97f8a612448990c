package app.graphics

/** The blend modes of colour filters (AndroidX's BlendModeCompat). */
typealias BlendMode = androidx.core.graphics.BlendModeCompat
