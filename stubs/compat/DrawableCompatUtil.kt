// androidx.core's ResourcesCompat under the readable package the padoq view's report button imports;
// the same class as v1.DrawableCompatUtil, which hands on to it.
package compat

typealias DrawableCompatUtil = v1.DrawableCompatUtil
