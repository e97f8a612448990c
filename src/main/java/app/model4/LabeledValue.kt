/*
 * Holds a nullable name, title and position and compares by value.
 */
package app.model4

data class LabeledValue(val name: String?, val title: String?, val position: Int?)
