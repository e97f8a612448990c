// WorkManager KTX's workDataOf (work-runtime-ktx, which no registry here serves): builds a Data
// from key-value pairs through Data.Builder.put.
@file:JvmName("DataKt")

package androidx.work

fun workDataOf(vararg pairs: Pair<String, Any?>): Data {
    val builder = Data.Builder()
    for ((key, value) in pairs) builder.put(key, value)
    return builder.build()
}
