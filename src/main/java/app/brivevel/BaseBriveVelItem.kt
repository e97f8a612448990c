/*
 * Common base holding the palette and nullable label that each poll and choice row passes up.
 */
package app.brivevel

import app.category.ColorPalette

abstract class BaseBriveVelItem<Binding : x1.a_2>(
    val colorScheme: ColorPalette,
    val label: String?
) : be.a_2<Binding>() {
}
