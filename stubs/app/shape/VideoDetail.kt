// Material's ShapeAppearanceModel under the readable other name the drawer helpers use.
package app.shape

typealias VideoDetail = com.google.android.material.shape.ShapeAppearanceModel
