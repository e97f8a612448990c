package views

/** The window insets an insets listener receives: l0.a0_2 (androidx's WindowInsetsCompat). */
typealias InsetsCompat = l0.a0_2
