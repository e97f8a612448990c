/*
 * Three Parcelable segment variants share a header of id, title, subtitle, palette name and a
 * counted list of Grouping entries. They differ only in what follows that header: nothing, a scale
 * plus an optional LocationModel, or just an optional LocationModel. Each variant's CREATOR reads
 * the fields in exactly the order its writeToParcel writes them. No variant tag is written, so a
 * reader must already know which CREATOR to use.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.category.ColorPalette
import app.category.LocationModel
import app.talveren.Grouping

/**
 * Subclasses pass their own fields up, so key, label, hint, type and items mirror id, title,
 * subtitle, kind and entries.
 */
sealed class Segment(
    val key: String?,
    val label: String?,
    val hint: String?,
    val type: ColorPalette,
    val items: List<Grouping>
) : Parcelable {

    data class Simple(
        val id: String?, val title: String?, val subtitle: String?, val kind: ColorPalette, val entries: List<Grouping>
    ) : Segment(id, title, subtitle, kind, entries) {

        override fun writeToParcel(p: Parcel, flags: Int) {
            // The palette is stored by its enum name; on read, valueOf throws if the name is not a
            // ColorPalette constant.
            p.writeString(id); p.writeString(title); p.writeString(subtitle); p.writeString(kind.name)
            val list = entries
            // Writing the count first lets the reader size the list: for two entries the parcel
            // holds 2, then each Grouping's data in order.
            p.writeInt(list.size); list.iterator().forEach {
                it.writeToParcel(p, 0)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Simple> {
            override fun newArray(size: Int) = arrayOfNulls<Simple>(size)
            /**
             * Kotlin evaluates constructor arguments left to right, which keeps these reads in the
             * same order as the writes.
             */
            override fun createFromParcel(p: Parcel) = Simple(
                p.readString(), p.readString(), p.readString(),
                ColorPalette.valueOf(p.readString()!!),
                MutableList(p.readInt()) { Grouping.CREATOR.createFromParcel(p) }
            )
        }
        override fun toString() = "\u2588\u2588"
    }

    data class Scaled(
        val id: String?, val title: String?, val subtitle: String?, val kind: ColorPalette,
        val entries: List<Grouping>, val scale: Int, val extra: LocationModel?
    ) : Segment(id, title, subtitle, kind, entries) {

        override fun writeToParcel(p: Parcel, flags: Int) {
            p.writeString(id); p.writeString(title); p.writeString(subtitle); p.writeString(kind.name)
            p.writeInt(entries.size); entries.iterator().forEach {
                it.writeToParcel(p, 0)
            }
            // Optional value: a presence flag followed by its contents
            p.writeInt(scale); extra?.run { p.writeInt(1); writeToParcel(p, 0) } ?: p.writeInt(0)
        }
        override fun describeContents() = 0
        companion object CREATOR : Parcelable.Creator<Scaled> {
            override fun newArray(size: Int) = arrayOfNulls<Scaled>(size)
            override fun createFromParcel(p: Parcel) = Scaled(
                p.readString(), p.readString(), p.readString(), ColorPalette.valueOf(p.readString()!!),
                MutableList(p.readInt()) { Grouping.CREATOR.createFromParcel(p) },
                p.readInt(), p.readInt().takeUnless { it == 0 }?.run {
                    LocationModel.CREATOR.createFromParcel(p)
                }
            )
        }
        override fun toString() = "\u2588\u2588"
    }

    data class Attached(
        val id: String?, val title: String?, val subtitle: String?, val kind: ColorPalette,
        val entries: List<Grouping>, val attachment: LocationModel?
    ) : Segment(id, title, subtitle, kind, entries) {

        override fun writeToParcel(p: Parcel, flags: Int) {
            p.writeString(id); p.writeString(title); p.writeString(subtitle); p.writeString(kind.name)
            p.writeInt(entries.size); entries.iterator().forEach { it.writeToParcel(p, 0) }
            // run returns Unit for a non-null attachment, so the elvis branch writes 0 only when
            // attachment is null.
            attachment?.run { p.writeInt(1); writeToParcel(p, 0) } ?: p.writeInt(0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Attached> {
            override fun newArray(size: Int) = arrayOfNulls<Attached>(size)
            override fun createFromParcel(p: Parcel) = Attached(
                p.readString(), p.readString(), p.readString(), ColorPalette.valueOf(p.readString()!!),
                MutableList(p.readInt()) { Grouping.CREATOR.createFromParcel(p) },
                p.readInt().takeUnless { it == 0 }?.run {
                    LocationModel.CREATOR.createFromParcel(p)
                }
            )
        }

        override fun toString() = "\u2588\u2588"
    }
}
