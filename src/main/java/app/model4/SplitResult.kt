/*
 * A ReplySummary that carries two LabeledValue lists, added and removed.
 */
package app.model4

import content.ReplySummary

class SplitResult(val added: List<LabeledValue>, val removed: List<LabeledValue>) : ReplySummary()
