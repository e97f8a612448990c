package q2

import biweekly.component.VEvent

// Stands in for biweekly's VEvent under its shrunken name: it is a biweekly VEvent (v2.a_2 reads
// events as this class). The getters hand on to VEvent's and wrap the property in its shrunken
// name: i() DateStart, h() DateEnd, m() Status, o() Description, l() Sequence, b_3() the
// properties of one type, b the property list.
open class g_2 : VEvent() {

    val b: Properties get() = Properties(this)

    fun i(): x2.q_2? = dateStart?.let { x2.q_2(it) }

    fun h(): x2.q_2? = dateEnd?.let { x2.q_2(it) }

    fun m(): x2.b1_2? = status?.let { x2.b1_2(it) }

    fun o(): x2.e0_2.Valued? = description?.let { x2.e0_2.Valued(it, it.value) }

    fun l(): x2.e0_2.Valued? = sequence?.let { x2.e0_2.Valued(it, it.value) }

    fun <T : x2.e0_2> b_3(type: Class<T>): List<T> = properties(type).map { type.cast(it) }

    /** The event's properties under their shrunken names; a() is first(Class). */
    class Properties(private val event: g_2) {
        fun a(type: Class<*>): Any? = event.properties(type).firstOrNull()
    }

    private fun properties(type: Class<*>): List<x2.e0_2> = when (type) {
        x2.c_2::class.java -> attendees.map { x2.c_2(it) }
        x2.l0_2::class.java -> listOfNotNull(organizer?.let { x2.l0_2(it) })
        else -> throw IllegalArgumentException("no shrunken property class ${type.name}")
    }
}
