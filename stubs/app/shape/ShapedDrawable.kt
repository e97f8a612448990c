// Material's MaterialShapeDrawable under the readable other name the drawer helpers use.
package app.shape

typealias ShapedDrawable = com.google.android.material.shape.MaterialShapeDrawable
