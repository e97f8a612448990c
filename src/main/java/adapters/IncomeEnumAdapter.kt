/*
 * Gson adapter whose kind picks the mapped type: 0 maps IncomeBracket to and from its constant
 * name, and any other kind maps ApplianceType to the codes W and D. Reading falls back to a
 * default rather than rejecting an unknown string, so such a string does not survive a round trip.
 */
package adapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.status2.IncomeBracket
import appliance.Appliance.ApplianceType

class IncomeEnumAdapter(private val kind: Int) : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any? {
        return when (kind) {
            // Any other string, including a lower-case name, becomes INCOME_UNDER_18K_EURO:
            // reading "abc" and writing it back yields "INCOME_UNDER_18K_EURO".
            0 -> when (reader.nextString()) {
                "INCOME_UNDER_18K_EURO" -> IncomeBracket.INCOME_UNDER_18K_EURO
                "INCOME_18K_30K_EURO" -> IncomeBracket.INCOME_18K_30K_EURO
                "INCOME_30K_50K_EURO" -> IncomeBracket.INCOME_30K_50K_EURO
                "INCOME_50K_80K_EURO" -> IncomeBracket.INCOME_50K_80K_EURO
                "INCOME_80K_120K_EURO" -> IncomeBracket.INCOME_80K_120K_EURO
                "INCOME_OVER_120K_EURO" -> IncomeBracket.INCOME_OVER_120K_EURO
                else -> IncomeBracket.INCOME_UNDER_18K_EURO
            }
            else -> when (Gson().fromJson<Any?>(reader, String::class.java) as String) {
                "W" -> ApplianceType.Washer
                "D" -> ApplianceType.Dryer
                else -> ApplianceType.Unknown
            }
        }
    }

    override fun write(writer: JsonWriter, value: Any?) {
        when (kind) {
            0 -> {
                // The when covers all six brackets, so it needs no else; a value that is not an
                // IncomeBracket fails at the cast.
                val name = when (value as IncomeBracket) {
                    IncomeBracket.INCOME_UNDER_18K_EURO -> "INCOME_UNDER_18K_EURO"
                    IncomeBracket.INCOME_18K_30K_EURO -> "INCOME_18K_30K_EURO"
                    IncomeBracket.INCOME_30K_50K_EURO -> "INCOME_30K_50K_EURO"
                    IncomeBracket.INCOME_50K_80K_EURO -> "INCOME_50K_80K_EURO"
                    IncomeBracket.INCOME_80K_120K_EURO -> "INCOME_80K_120K_EURO"
                    IncomeBracket.INCOME_OVER_120K_EURO -> "INCOME_OVER_120K_EURO"
                }
                writer.value(name)
            }
            else -> {
                // Any type other than Washer or Dryer, such as Unknown, is written as JSON null.
                when (value as ApplianceType) {
                    ApplianceType.Washer -> writer.value("W")
                    ApplianceType.Dryer -> writer.value("D")
                    else -> writer.nullValue()
                }
            }
        }
    }
}
