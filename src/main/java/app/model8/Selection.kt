/*
 * Models the selectable entries of a form as a sealed Selection hierarchy, where every subtype
 * carries enabled, checked and expanded state, converts itself to a content Element through
 * toModel, and travels through an Android Parcel. SingleChoice, ListChoice and the two
 * MultiSelection types reload their values through restoreFrom. It finds the last saved Choice of
 * the matching kind whose name equals the given name, and copies its value into the subtype's
 * mutable fields, which toModel later reads. Each writeToParcel writes fields in exactly the order
 * its CREATOR reads them. Booleans go as 1/0 ints, and nullable objects sit behind a 1/0 presence
 * flag.
 */
package app.model8

import android.os.Parcel
import android.os.Parcelable
import app.model3.Choice
import app.model6.ParcelWriter
import app.session.ParcelUtil
import content.Element

/**
 * Root of the hierarchy; being sealed, every subtype is declared in this file, so a when over
 * Selection can be exhaustive.
 */
sealed class Selection : Parcelable {

    /**
     * Fixed at construction; unlike the two flags below it cannot be changed after the object
     * exists.
     */
    abstract val isEnabled: Boolean

    /**
     * Mutable UI state; every subtype writes it to the parcel and reads it back, so it survives a
     * parcel round trip.
     */
    abstract var isChecked: Boolean
    abstract var isExpanded: Boolean

    /**
     * Takes a field name and the saved choices (possibly null) and updates this object's mutable
     * value fields in place.
     */
    abstract fun restoreFrom(name:String, choices:List<Choice>?)
    /**
     * Builds the content Element from the current field values, so it reflects whatever
     * restoreFrom last set.
     */
    abstract fun toModel(): Element

    /**
     * A plain labelled entry whose model is just its label text.
     */
    data class Toggle(
        override val isEnabled: Boolean,
        override var isChecked: Boolean = false,
        override var isExpanded: Boolean = false,
        val label: String
    ) : Selection() {
        /**
         * Order is enabled, checked, expanded, label; createFromParcel reads the same four values
         * in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isEnabled) 1 else 0)
            parcel.writeInt(if (isChecked) 1 else 0)
            parcel.writeInt(if (isExpanded) 1 else 0)
            parcel.writeString(label)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Toggle> {
            override fun createFromParcel(parcel: Parcel): Toggle {
                // Kotlin evaluates arguments left to right, so the three readInt calls consume
                // enabled, checked and expanded in the order they were written.
                return Toggle(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,

                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Toggle?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Replaces the generated data-class text with a fixed string, so no field value appears in
         * the result.
         */
        override fun toString() = "\u2588\u2588"

        override fun restoreFrom(name:String, choices:List<Choice>?) {
            TODO("not implemented")
        }

        /**
         * Only the label reaches the model; the enabled, checked and expanded flags are not part
         * of the Element.
         */
        override fun toModel(): Element = Element.Text(label)

    }

    /**
     * Groups text-based selections that expose their text through a common title.
     */
    sealed class TextSelection: Selection() {

        /**
         * Both subtypes return their text field here.
         */
        abstract val title: String

        /**
         * A text entry paired with an optional list of string values.
         */
        data class TextListChoice(
            override val isEnabled: Boolean,
            override var isChecked: Boolean = false,
            override var isExpanded: Boolean = false,
            val text: String,
            var values: List<String>? = null
        ) : TextSelection() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (isEnabled) 1 else 0)
                parcel.writeInt(if (isChecked) 1 else 0)
                parcel.writeInt(if (isExpanded) 1 else 0)
                parcel.writeString(text)
                // A null list can be written here; createStringArrayList in the reader then gives
                // back null rather than an empty list.
                parcel.writeStringList(values)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<TextListChoice> {
                override fun createFromParcel(parcel: Parcel): TextListChoice {
                    return TextListChoice(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                            parcel.readString(),  parcel.createStringArrayList())
                }

                override fun newArray(size: Int): Array<TextListChoice?> {
                    return arrayOfNulls(size)
                }

            }
            override fun toString() = "\u2588\u2588"

            override val title: String
                get() = text

            override fun restoreFrom(name:String, choices:List<Choice>?) {
                TODO("not implemented")
            }

            /**
             * Passes the values list as is, so a null list stays null in the model.
             */
            override fun toModel(): Element = Element.Action.ListAction(text, values)

        }
        /**
         * A text entry paired with a single optional string value.
         */
        data class TextChoice(
            override val isEnabled: Boolean,
            override var isChecked: Boolean = false,
            override var isExpanded: Boolean = false,
            val text: String,
            var value:String? = null
        ) : TextSelection() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (isEnabled) 1 else 0)
                parcel.writeInt(if (isChecked) 1 else 0)
                parcel.writeInt(if (isExpanded) 1 else 0)
                parcel.writeString(text)
                // The value may be null; readString in the reader restores that null.
                parcel.writeString(value)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<TextChoice> {
                override fun createFromParcel(parcel: Parcel): TextChoice {
                    return TextChoice(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                            parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<TextChoice?> {
                    return arrayOfNulls(size)
                }

            }
            override fun toString() = "\u2588\u2588"

            override val title: String
                get() = text

            override fun restoreFrom(name:String, choices:List<Choice>?) {
                TODO("not implemented")
            }

            /**
             * The model holds the text and the current value, which may be null.
             */
            override fun toModel(): Element = Element.Action.SimpleAction(text, value)
        }


    }


    /**
     * Question-like selections keyed by a string, with extra display and locking flags and an
     * optional detail list.
     */
    sealed class MultiSelection : Selection() {

        abstract val key: String
        abstract val isDefaulted: Boolean
        abstract val isLocked: Boolean
        abstract val detail: ItemList?

        abstract val isOptional: Boolean
        abstract val isPinned: Boolean
        abstract val isHidden: Boolean

        /**
         * Each subtype decides what counts as selected: any enabled item for MultiList, a non-null
         * value for MultiChoice.
         */
        abstract fun hasSelection(): Boolean



        /**
         * A multi-answer question whose answers are the Flag items; each item's enabled flag marks
         * it as chosen.
         */
        data class MultiList(
            override val isEnabled: Boolean,
            override var isChecked: Boolean,
            override var isExpanded: Boolean,
            override val key: String,
            override val isDefaulted: Boolean,
            override val isLocked: Boolean,
            override val detail: ItemList?,
            override val isOptional: Boolean,
            override val isHidden: Boolean,
            override val isPinned: Boolean,
            val items: List<Flag>,
            var selectedKeys: List<String>?
        ) : MultiSelection() {

            /**
             * True as soon as one item is enabled; an empty items list gives false.
             */
            override fun hasSelection() = items.any {
                it.enabled
            }

            override fun restoreFrom(name:String, choices:List<Choice>?) {
                // findLast means a later matching choice wins; for example, two list choices named
                // "size" with values [a] and then [b] leave only item b enabled.
                val values = (choices?.findLast {
                    it is Choice.ValueChoice.ListValueChoice && it.name == name
                } as? Choice.ValueChoice.ListValueChoice)?.values
                // A missing or empty value list leaves every item's enabled flag as it was,
                // instead of clearing the selection.
                if (values!=null && values.isNotEmpty()){
                    items.forEach {
                        it.enabled = values.contains(it.name)
                    }
                }
            }

            /**
             * The model gets every item name as the options and only the enabled item names as the
             * answers; mapNotNull drops items whose name is null.
             */
            override fun toModel(): Element = Element.Question.MultiChoiceQuestion(key,isDefaulted, isLocked, items.mapNotNull {
                it.name
            }, items.filter { it.enabled }.mapNotNull { it.name }, isOptional, isHidden, isPinned)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (isEnabled) 1 else 0)
                parcel.writeInt(if (isChecked) 1 else 0)
                parcel.writeInt(if (isExpanded) 1 else 0)
                parcel.writeString(key)
                parcel.writeInt(if (isDefaulted) 1 else 0)
                parcel.writeInt(if (isLocked) 1 else 0)
                // Presence flag: the reader checks this int before asking ItemList.CREATOR to read
                // the detail.
                if (detail != null) {
                    parcel.writeInt(1)
                    detail.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeInt(if (isOptional) 1 else 0)
                parcel.writeInt(if (isHidden) 1 else 0)
                parcel.writeInt(if (isPinned) 1 else 0)
                // The reader builds the list from an Int count followed by that many Flag records,
                // so the items must be preceded by their count here.
                ParcelUtil.parcelIterator(items, parcel).forEach {
                    it.writeToParcel(parcel, 0)
                }

                // Written last, after the items, matching the reader's final createStringArrayList
                // call.
                parcel.writeStringList(selectedKeys)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<MultiList> {
                /**
                 * Reads in write order: three state flags, key, defaulted, locked, optional
                 * detail, the three display flags, the counted items, then selectedKeys.
                 */
                override fun createFromParcel(parcel: Parcel): MultiList {
                    return MultiList(
                            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                            if (parcel.readInt() != 0) ItemList.CREATOR.createFromParcel(parcel) else null,
                            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                            MutableList(parcel.readInt()) {
                                // Called once per counted slot, each call consuming one Flag
                                // record from the parcel.
                                Flag.CREATOR.createFromParcel(parcel)
                            },
                            parcel.createStringArrayList())
                }

                override fun newArray(size: Int): Array<MultiList?> {
                    return arrayOfNulls(size)
                }

            }

            override fun toString() = "\u2588\u2588"
        }

        /**
         * A single-answer question whose possible answers are tags and whose current answer is
         * value.
         */
        data class MultiChoice(
            override val isEnabled: Boolean,
            override var isChecked: Boolean,
            override var isExpanded: Boolean,
            override val key: String,
            override val isDefaulted: Boolean,
            override val isLocked: Boolean,
            override val detail: ItemList?,
            override val isOptional: Boolean,
            override val isHidden: Boolean,
            override val isPinned: Boolean,
            val tags: List<String>,
            var value: String?
        ) : MultiSelection() {

            /**
             * Only a non-null value counts; an empty string still counts as a selection.
             */
            override fun hasSelection() = value!=null

            override fun restoreFrom(name:String, choices:List<Choice>?) {

                val choice = choices?.findLast {
                    it is Choice.ValueChoice.SingleValueChoice && it.name == name
                } as? Choice.ValueChoice.SingleValueChoice
                // With no matching choice the value becomes null, so a restore with no data clears
                // any earlier answer.
                value = choice?.value
            }

            /**
             * The model carries the tags as options and value as the current answer.
             */
            override fun toModel(): Element = Element.Question.ChoiceQuestion(key, isDefaulted, isLocked,tags, value, isOptional, isHidden, isPinned)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (isEnabled) 1 else 0)
                parcel.writeInt(if (isChecked) 1 else 0)
                parcel.writeInt(if (isExpanded) 1 else 0)
                parcel.writeString(key)
                parcel.writeInt(if (isDefaulted) 1 else 0)
                parcel.writeInt(if (isLocked) 1 else 0)
                if (detail != null) {
                    parcel.writeInt(1)
                    detail.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeInt(if (isOptional) 1 else 0)
                parcel.writeInt(if (isHidden) 1 else 0)
                parcel.writeInt(if (isPinned) 1 else 0)
                // Tags are written directly as a string list, not behind a presence flag.
                parcel.writeStringList(tags)

                parcel.writeString(value)

            }

            override fun describeContents(): Int = 0

            override fun toString() = "\u2588\u2588"

            companion object CREATOR : Parcelable.Creator<MultiChoice> {
                /**
                 * Uses the same leading field order as MultiList, then reads the tags list and the
                 * value.
                 */
                override fun createFromParcel(parcel: Parcel): MultiChoice {
                    return MultiChoice(
                            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                            if (parcel.readInt() != 0) ItemList.CREATOR.createFromParcel(parcel) else null,
                            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                            parcel.createStringArrayList(),
                            parcel.readString())
                }

                override fun newArray(size: Int): Array<MultiChoice?> {
                    return arrayOfNulls(size)
                }

            }
        }




    }

    /**
     * A tag entry with an optional count and weight info, modelled only by its key and pinned
     * flag.
     */
    data class SingleChoice(
        override val isEnabled: Boolean,
        val key: String,
        var count: Int?,
        var info: Weight?= null,
        val pinned: Boolean,
        override var isChecked: Boolean = false,
        override var isExpanded: Boolean = false
    ) : Selection() {


        /**
         * Takes the last integer choice with the given name; if none matches, count is reset to
         * null.
         */
        override fun restoreFrom(name:String, choices:List<Choice>?) {
            val choice = choices?.findLast {
                it is Choice.ValueChoice.IntValueChoice && it.name == name
            } as? Choice.ValueChoice.IntValueChoice

            count = choice?.value
        }

        /**
         * count and info are not part of the model; only key and pinned reach the Element.
         */
        override fun toModel(): Element = Element.Tag(key, pinned)

        /**
         * Field order differs from the other subtypes: enabled, key, count, info, pinned, then
         * checked and expanded, following the constructor's parameter order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isEnabled) 1 else 0)
            parcel.writeString(key)
            if (count != null) {
                // The reader expects a 1 flag followed by the count as an Int, so this call must
                // produce that pair.
                ParcelWriter.writePair(parcel, 1, count!!)
            } else {
                parcel.writeInt(0)
            }
            // Presence flag for info, followed by its weight as a double when present.
            if (info != null) {
                parcel.writeInt(1)
                parcel.writeDouble(info!!.weight)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeInt(if (pinned) 1 else 0)
            parcel.writeInt(if (isChecked) 1 else 0)
            parcel.writeInt(if (isExpanded) 1 else 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<SingleChoice> {
            /**
             * Each nullable field is read as a flag first, and its value is consumed only when the
             * flag is non-zero.
             */
            override fun createFromParcel(parcel: Parcel): SingleChoice {
                return SingleChoice(
                        parcel.readInt() != 0, parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) Weight.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SingleChoice?> {
                return arrayOfNulls(size)
            }

        }

        override fun toString() = "\u2588\u2588"

    }

    /**
     * A section of key/value options that may allow one or several entries, with optional extra
     * section info.
     */
    data class ListChoice(
        override val isEnabled: Boolean,
        val multiple: Boolean,
        val options: List<Pair2>,
        val info: SectionList?= null,
        override var isChecked: Boolean = false,
        override var isExpanded: Boolean = false
    ) : Selection() {

        /**
         * Looks up the last item-list choice with the given name and takes its items, or null if
         * there is none.
         */
        override fun restoreFrom(name:String, choices:List<Choice>?) {
            val section = (choices?.findLast {
                it is Choice.ValueChoice.ItemListChoice && it.name == name
            } as? Choice.ValueChoice.ItemListChoice)?.items
            // Every option is overwritten: one whose key is missing from the saved items, or all
            // of them when nothing was found, gets a null value.
            options.forEach {pair ->
                pair.value = section?.find {
                    it.key == pair.key
                }?.value
            }

        }

        /**
         * Each option is converted with toDuo in list order, together with the multiple flag.
         */
        override fun toModel(): Element = Element.Section(multiple, options.map { it.toDuo() })

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isEnabled) 1 else 0)
            parcel.writeInt(if (multiple) 1 else 0)
            // The reader creates the options from an Int count followed by that many Pair2
            // records, so the count must come first.
            ParcelUtil.parcelIterator(options, parcel).forEach { item ->
                item.writeToParcel(parcel, 0)
            }
            // The info block is written only when present, behind a 1/0 flag the reader checks.
            if (info != null) {
                parcel.writeInt(1)
                info.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeInt(if (isChecked) 1 else 0)
            parcel.writeInt(if (isExpanded) 1 else 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ListChoice> {
            override fun createFromParcel(parcel: Parcel): ListChoice {
                // Reads enabled, multiple, the counted options, optional info, then checked and
                // expanded, mirroring writeToParcel.
                return ListChoice(
                        parcel.readInt() != 0, parcel.readInt() != 0,
                        MutableList(parcel.readInt()) {
                            Pair2.CREATOR.createFromParcel(parcel)
                        },

                        if (parcel.readInt() != 0) SectionList.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ListChoice?> {
                return arrayOfNulls(size)
            }

        }

        override fun toString() = "\u2588\u2588"

    }


}
