/*
 * Gson adapter for three status types chosen by kind: 0 is InvoiceStatus by constant name, 1 is
 * PaymentStatus by constant name, and any other kind is ApplianceStatus by the phrases IN USE and
 * NOT IN USE. Only the invoice branch rejects unknown input; the other two fall back to a default.
 */
package adapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.status2.InvoiceStatus
import app.status2.PaymentStatus
import appliance.Appliance.ApplianceStatus

class MultiEnumAdapter(private val kind: Int) : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any? {
        return when (kind) {
            // Enum valueOf throws IllegalArgumentException for any string that is not exactly one
            // of InvoiceStatus's constant names.
            0 -> InvoiceStatus.valueOf(reader.nextString())
            // An unrecognised payment string is read as CREATED.
            1 -> when (reader.nextString()) {
                "CREATED" -> PaymentStatus.CREATED
                "SUCCEEDED" -> PaymentStatus.SUCCEEDED
                "FAILED" -> PaymentStatus.FAILED
                else -> PaymentStatus.CREATED
            }
            else -> when (Gson().fromJson<Any?>(reader, String::class.java) as String) {
                "IN USE" -> ApplianceStatus.InUse
                "NOT IN USE" -> ApplianceStatus.NotInUse
                else -> ApplianceStatus.Unknown
            }
        }
    }

    override fun write(writer: JsonWriter, value: Any?) {
        when (kind) {
            0 -> writer.value((value as InvoiceStatus).name)
            1 -> {
                val status = value as PaymentStatus
                val name = when (status) {
                    PaymentStatus.CREATED -> "CREATED"
                    PaymentStatus.SUCCEEDED -> "SUCCEEDED"
                    PaymentStatus.FAILED -> "FAILED"
                }
                writer.value(name)
            }
            else -> {
                // Unknown, or any other status, is written as JSON null; the phrases contain a
                // space and must match exactly on read.
                when (value as ApplianceStatus) {
                    ApplianceStatus.NotInUse -> writer.value("NOT IN USE")
                    ApplianceStatus.InUse -> writer.value("IN USE")
                    else -> writer.nullValue()
                }
            }
        }
    }
}
