package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.BooleanParcelWriter
import app.maintenance.model.Direction
import app.maintenance.model.ViewState
import app.model6.ParcelSets
import app.model6.ParcelWriter

/**
 * Every data class below returns this constant from toString instead of the generated text that
 * would list its field values.
 */
private const val MASK = "\u2588\u2588"

sealed class ParcelableState : Parcelable {

    /**
     * The when is an expression over a sealed class, so it must be exhaustive: a new subclass
     * fails to compile until it gets a branch here. Classes that carry data use is-checks and pass
     * their fields on, while objects are matched by equality and map to a fixed ViewState with no
     * arguments.
     */
    fun toDomain(): ViewState = when (this) {
        is FullRecord -> ViewState.Details(
            title = label,
            subtitle = title,
            description = subject,
            imageUrl = body,
            linkUrl = sender,
            count = count,
            label = footer,
            token = note,
            enabled = flagged,
            status = status
        )
        // Object branches need no is-check because each object has a single instance, and each
        // produces one argumentless ViewState.
        EmptyState -> ViewState.Empty
        is LabelState -> ViewState.Text(label)
        NoneState -> ViewState.Idle
        ClosedState -> ViewState.Loading
        OpenState -> ViewState.Stopped
        PendingState -> ViewState.Paused
        ExpiredState -> ViewState.Waiting
        LockedState -> ViewState.Blank
        DeniedState -> ViewState.Hidden
        OfflineState -> ViewState.Muted
        IdleState -> ViewState.Offline
        HiddenState -> ViewState.Locked
        BusyState -> ViewState.Unknown
        JoiningState -> ViewState.Expired
        JoinedState -> ViewState.Dismissed
        ReadyState -> ViewState.Reset
        FailedState -> ViewState.Skipped
        GrantedState -> ViewState.Deferred
        MutedState -> ViewState.Archived
        IgnoredState -> ViewState.Retired
        is ErrorState -> ViewState.Message2(message)
        is WarningState -> ViewState.Title(message)
        is InfoState -> ViewState.Notice(message)
        is PairState -> ViewState.Labeled(first, second)
        is ScheduledState -> ViewState.Summary(name, date, priority, place, enabled)
        is ActiveState -> ViewState.Warning(id)
        is ResolvedState -> ViewState.Error(id)
        is TaggedState -> ViewState.Tagged(id, tag)
        is SelectedState -> ViewState.Success(id)
        is PausedState -> ViewState.Info(id)
        is StoppedState -> ViewState.Tip(id)
        is RunningState -> ViewState.Caption(id)
        is StartingState -> ViewState.Note(id)
        is ReadingState -> ViewState.Alert(id)
        is WritingState -> ViewState.Prompt(id)
        is ConfigState -> ViewState.Selection(name, keys, values, enabled == true)
        is DraftState -> ViewState.Banner(id)
        is SignedState -> ViewState.Captioned(id, signature)
        is CancelledState -> ViewState.Heading(id)
        is Action.PlainAction -> ViewState.Badge.Plain(key())
        is Action.TaggedAction -> ViewState.Badge.Decorated(key(), extra)
        is Action.KeyedAction -> ViewState.Badge.Highlighted(key(), extra)
        is ScopedState -> ViewState.Boxed(id, scope)
        is ModeState -> ViewState.Link(id, mode, reason)
    }

    /**
     * Twelve nullable fields: ten strings, one Int and one Boolean. They are parceled in
     * declaration order.
     */
    data class FullRecord(
        val label: String?,
        val title: String?,
        val subject: String?,
        val body: String?,
        val sender: String?,
        val count: Int?,
        val footer: String?,
        val extra: String?,
        val note: String?,
        val flagged: Boolean?,
        val status: String?,
        val summary: String?
    ) : ParcelableState() {
        /**
         * Nothing written here is a file descriptor, so the content flags are 0.
         */
        override fun describeContents() = 0
        /**
         * Printing or logging an instance shows only MASK, never the twelve fields.
         */
        override fun toString(): String = MASK

        /**
         * The write sequence is five strings, count, three strings, flagged, then two strings.
         * createFromParcel reads the same sequence, and any reordering here must be repeated
         * there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(title)
            parcel.writeString(subject)
            parcel.writeString(body)
            parcel.writeString(sender)
            // createFromParcel reads a presence int and, only when it is nonzero, a second int for
            // the value, so this branch must leave exactly that pair in the parcel. A null count
            // writes a lone 0, after which the reader moves straight on to footer.
            if (count != null) {
                ParcelWriter.writePair(parcel, 1, count)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(footer)
            parcel.writeString(extra)
            parcel.writeString(note)
            // This uses the same layout as count, but the value int is read back as a Boolean by
            // comparing it with 0. A null flagged writes a lone 0 and decodes as null, not false.
            if (flagged != null) {
                BooleanParcelWriter.write(parcel, 1, flagged)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(status)
            parcel.writeString(summary)
        }

        /**
         * Because this companion object is named CREATOR, Kotlin emits a static CREATOR field on
         * FullRecord, which the platform finds by reflection when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<FullRecord> {
            /**
             * Parcel reads are positional, so one read out of step shifts every later field onto
             * the wrong value.
             */
            override fun createFromParcel(parcel: Parcel): FullRecord {
                val label = parcel.readString()
                val title = parcel.readString()
                val subject = parcel.readString()
                val body = parcel.readString()
                val sender = parcel.readString()
                // For example, the ints 1 then 7 give count = 7, while a lone 0 gives null and
                // consumes only that one int.
                val count = if (parcel.readInt() != 0) parcel.readInt() else null
                val footer = parcel.readString()
                val extra = parcel.readString()
                val note = parcel.readString()
                // When the marker is nonzero, two ints are consumed: 1, 0 gives false, 1, 1 gives
                // true, and a lone 0 gives null.
                val flagged = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val status = parcel.readString()
                val summary = parcel.readString()
                return FullRecord(label, title, subject, body, sender, count, footer, extra, note, flagged, status, summary)
            }

            /**
             * The platform calls this to build typed arrays; every slot starts as null.
             */
            override fun newArray(size: Int): Array<FullRecord?> = arrayOfNulls(size)
        }
    }

    object EmptyState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // createFromParcel treats any nonzero int as present, and this 1 satisfies that.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyState> = object : Parcelable.Creator<EmptyState> {
            override fun createFromParcel(parcel: Parcel): EmptyState? {
                // Returns the single instance for any nonzero int and null for 0. writeToParcel
                // above always writes 1, so a 0 can only come from a different writer.
                return if (parcel.readInt() != 0) EmptyState else null
            }
            override fun newArray(size: Int): Array<EmptyState?> = arrayOfNulls(size)
        }
    }

    data class LabelState(val label: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Parcel.writeString accepts null and readString returns it, so a null label comes
            // back as null.
            parcel.writeString(label)
        }

        companion object CREATOR : Parcelable.Creator<LabelState> {
            /**
             * Reads the one string written above; no marker precedes it.
             */
            override fun createFromParcel(parcel: Parcel): LabelState = LabelState(parcel.readString())
            override fun newArray(size: Int): Array<LabelState?> = arrayOfNulls(size)
        }
    }

    object NoneState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NoneState> = object : Parcelable.Creator<NoneState> {
            override fun createFromParcel(parcel: Parcel): NoneState? {
                return if (parcel.readInt() != 0) NoneState else null
            }
            override fun newArray(size: Int): Array<NoneState?> = arrayOfNulls(size)
        }
    }

    object ClosedState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ClosedState> = object : Parcelable.Creator<ClosedState> {
            override fun createFromParcel(parcel: Parcel): ClosedState? {
                return if (parcel.readInt() != 0) ClosedState else null
            }
            override fun newArray(size: Int): Array<ClosedState?> = arrayOfNulls(size)
        }
    }

    object OpenState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OpenState> = object : Parcelable.Creator<OpenState> {
            override fun createFromParcel(parcel: Parcel): OpenState? {
                return if (parcel.readInt() != 0) OpenState else null
            }
            override fun newArray(size: Int): Array<OpenState?> = arrayOfNulls(size)
        }
    }

    object PendingState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PendingState> = object : Parcelable.Creator<PendingState> {
            override fun createFromParcel(parcel: Parcel): PendingState? {
                return if (parcel.readInt() != 0) PendingState else null
            }
            override fun newArray(size: Int): Array<PendingState?> = arrayOfNulls(size)
        }
    }

    object ExpiredState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExpiredState> = object : Parcelable.Creator<ExpiredState> {
            override fun createFromParcel(parcel: Parcel): ExpiredState? {
                return if (parcel.readInt() != 0) ExpiredState else null
            }
            override fun newArray(size: Int): Array<ExpiredState?> = arrayOfNulls(size)
        }
    }

    object LockedState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LockedState> = object : Parcelable.Creator<LockedState> {
            override fun createFromParcel(parcel: Parcel): LockedState? {
                return if (parcel.readInt() != 0) LockedState else null
            }
            override fun newArray(size: Int): Array<LockedState?> = arrayOfNulls(size)
        }
    }

    object DeniedState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DeniedState> = object : Parcelable.Creator<DeniedState> {
            override fun createFromParcel(parcel: Parcel): DeniedState? {
                return if (parcel.readInt() != 0) DeniedState else null
            }
            override fun newArray(size: Int): Array<DeniedState?> = arrayOfNulls(size)
        }
    }

    object OfflineState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OfflineState> = object : Parcelable.Creator<OfflineState> {
            override fun createFromParcel(parcel: Parcel): OfflineState? {
                return if (parcel.readInt() != 0) OfflineState else null
            }
            override fun newArray(size: Int): Array<OfflineState?> = arrayOfNulls(size)
        }
    }

    object IdleState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IdleState> = object : Parcelable.Creator<IdleState> {
            override fun createFromParcel(parcel: Parcel): IdleState? {
                return if (parcel.readInt() != 0) IdleState else null
            }
            override fun newArray(size: Int): Array<IdleState?> = arrayOfNulls(size)
        }
    }

    object HiddenState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HiddenState> = object : Parcelable.Creator<HiddenState> {
            override fun createFromParcel(parcel: Parcel): HiddenState? {
                return if (parcel.readInt() != 0) HiddenState else null
            }
            override fun newArray(size: Int): Array<HiddenState?> = arrayOfNulls(size)
        }
    }

    object BusyState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BusyState> = object : Parcelable.Creator<BusyState> {
            override fun createFromParcel(parcel: Parcel): BusyState? {
                return if (parcel.readInt() != 0) BusyState else null
            }
            override fun newArray(size: Int): Array<BusyState?> = arrayOfNulls(size)
        }
    }

    object JoiningState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<JoiningState> = object : Parcelable.Creator<JoiningState> {
            override fun createFromParcel(parcel: Parcel): JoiningState? {
                return if (parcel.readInt() != 0) JoiningState else null
            }
            override fun newArray(size: Int): Array<JoiningState?> = arrayOfNulls(size)
        }
    }

    object JoinedState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<JoinedState> = object : Parcelable.Creator<JoinedState> {
            override fun createFromParcel(parcel: Parcel): JoinedState? {
                return if (parcel.readInt() != 0) JoinedState else null
            }
            override fun newArray(size: Int): Array<JoinedState?> = arrayOfNulls(size)
        }
    }

    object ReadyState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ReadyState> = object : Parcelable.Creator<ReadyState> {
            override fun createFromParcel(parcel: Parcel): ReadyState? {
                return if (parcel.readInt() != 0) ReadyState else null
            }
            override fun newArray(size: Int): Array<ReadyState?> = arrayOfNulls(size)
        }
    }

    object FailedState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FailedState> = object : Parcelable.Creator<FailedState> {
            override fun createFromParcel(parcel: Parcel): FailedState? {
                return if (parcel.readInt() != 0) FailedState else null
            }
            override fun newArray(size: Int): Array<FailedState?> = arrayOfNulls(size)
        }
    }

    object GrantedState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GrantedState> = object : Parcelable.Creator<GrantedState> {
            override fun createFromParcel(parcel: Parcel): GrantedState? {
                return if (parcel.readInt() != 0) GrantedState else null
            }
            override fun newArray(size: Int): Array<GrantedState?> = arrayOfNulls(size)
        }
    }

    object MutedState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MutedState> = object : Parcelable.Creator<MutedState> {
            override fun createFromParcel(parcel: Parcel): MutedState? {
                return if (parcel.readInt() != 0) MutedState else null
            }
            override fun newArray(size: Int): Array<MutedState?> = arrayOfNulls(size)
        }
    }

    object IgnoredState : ParcelableState() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IgnoredState> = object : Parcelable.Creator<IgnoredState> {
            override fun createFromParcel(parcel: Parcel): IgnoredState? {
                return if (parcel.readInt() != 0) IgnoredState else null
            }
            override fun newArray(size: Int): Array<IgnoredState?> = arrayOfNulls(size)
        }
    }

    data class ErrorState(val message: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
        }

        /**
         * No marker precedes the string, so a null message comes back through readString as null.
         */
        companion object CREATOR : Parcelable.Creator<ErrorState> {
            override fun createFromParcel(parcel: Parcel): ErrorState =
                ErrorState(parcel.readString())
            override fun newArray(size: Int): Array<ErrorState?> = arrayOfNulls(size)
        }
    }

    data class WarningState(val message: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
        }

        companion object CREATOR : Parcelable.Creator<WarningState> {
            override fun createFromParcel(parcel: Parcel): WarningState =
                WarningState(parcel.readString())
            override fun newArray(size: Int): Array<WarningState?> = arrayOfNulls(size)
        }
    }

    data class InfoState(val message: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
        }

        companion object CREATOR : Parcelable.Creator<InfoState> {
            override fun createFromParcel(parcel: Parcel): InfoState =
                InfoState(parcel.readString())
            override fun newArray(size: Int): Array<InfoState?> = arrayOfNulls(size)
        }
    }

    data class PairState(val first: String?, val second: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        /**
         * Swapping these two writes without changing the reader would swap the values that reach
         * ViewState.Labeled.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(first)
            parcel.writeString(second)
        }

        companion object CREATOR : Parcelable.Creator<PairState> {
            /**
             * Kotlin evaluates constructor arguments left to right, so the first readString fills
             * first and the second fills second.
             */
            override fun createFromParcel(parcel: Parcel): PairState =
                PairState(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<PairState?> = arrayOfNulls(size)
        }
    }

    /**
     * Mixes strings with a nullable Int and a nullable Boolean that use the same presence-marker
     * layout as in FullRecord.
     */
    data class ScheduledState(
        val name: String?,
        val date: String?,
        val priority: Int?,
        val place: String?,
        val enabled: Boolean?
    ) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        /**
         * Writes name, date, priority, place and enabled; createFromParcel reads the same five in
         * the same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(date)
            // A null priority writes a lone 0. Otherwise the reader expects a nonzero marker
            // followed by the value int.
            if (priority != null) {
                ParcelWriter.writePair(parcel, 1, priority)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(place)
            // enabled decodes to null from a lone 0, and otherwise to true or false from the value
            // int that follows a nonzero marker.
            if (enabled != null) {
                BooleanParcelWriter.write(parcel, 1, enabled)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<ScheduledState> {
            override fun createFromParcel(parcel: Parcel): ScheduledState {
                val name = parcel.readString()
                val date = parcel.readString()
                // For example, 1 then 3 gives priority 3, while 0 gives null and the next read is
                // the place string.
                val priority = if (parcel.readInt() != 0) parcel.readInt() else null
                val place = parcel.readString()
                // Consumes one int for null and two ints otherwise; nothing is read after this.
                val enabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                return ScheduledState(name, date, priority, place, enabled)
            }

            override fun newArray(size: Int): Array<ScheduledState?> = arrayOfNulls(size)
        }
    }

    /**
     * A single nullable id. ResolvedState, SelectedState, PausedState, StoppedState, RunningState,
     * StartingState, ReadingState, WritingState, DraftState and CancelledState use the same
     * one-string encoding.
     */
    data class ActiveState(val id: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<ActiveState> {
            /**
             * Reads the one id string written by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): ActiveState =
                ActiveState(parcel.readString())

            override fun newArray(size: Int): Array<ActiveState?> = arrayOfNulls(size)
        }
    }

    data class ResolvedState(val id: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<ResolvedState> {
            override fun createFromParcel(parcel: Parcel): ResolvedState =
                ResolvedState(parcel.readString())

            override fun newArray(size: Int): Array<ResolvedState?> = arrayOfNulls(size)
        }
    }

    /**
     * id then tag, passed to ViewState.Tagged in that order.
     */
    data class TaggedState(val id: String?, val tag: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(tag)
        }

        companion object CREATOR : Parcelable.Creator<TaggedState> {
            /**
             * The first readString is the id and the second is the tag, matching the write order.
             */
            override fun createFromParcel(parcel: Parcel): TaggedState =
                TaggedState(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<TaggedState?> = arrayOfNulls(size)
        }
    }

    data class SelectedState(val id: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<SelectedState> {
            override fun createFromParcel(parcel: Parcel): SelectedState =
                SelectedState(parcel.readString())

            override fun newArray(size: Int): Array<SelectedState?> = arrayOfNulls(size)
        }
    }

    data class PausedState(val id: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<PausedState> {
            override fun createFromParcel(parcel: Parcel): PausedState =
                PausedState(parcel.readString())

            override fun newArray(size: Int): Array<PausedState?> = arrayOfNulls(size)
        }
    }

    data class StoppedState(val id: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<StoppedState> {
            override fun createFromParcel(parcel: Parcel): StoppedState =
                StoppedState(parcel.readString())

            override fun newArray(size: Int): Array<StoppedState?> = arrayOfNulls(size)
        }
    }

    data class RunningState(val id: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<RunningState> {
            override fun createFromParcel(parcel: Parcel): RunningState =
                RunningState(parcel.readString())

            override fun newArray(size: Int): Array<RunningState?> = arrayOfNulls(size)
        }
    }

    data class StartingState(val id: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<StartingState> {
            override fun createFromParcel(parcel: Parcel): StartingState =
                StartingState(parcel.readString())

            override fun newArray(size: Int): Array<StartingState?> = arrayOfNulls(size)
        }
    }

    data class ReadingState(val id: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<ReadingState> {
            override fun createFromParcel(parcel: Parcel): ReadingState =
                ReadingState(parcel.readString())

            override fun newArray(size: Int): Array<ReadingState?> = arrayOfNulls(size)
        }
    }

    data class WritingState(val id: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<WritingState> {
            override fun createFromParcel(parcel: Parcel): WritingState =
                WritingState(parcel.readString())

            override fun newArray(size: Int): Array<WritingState?> = arrayOfNulls(size)
        }
    }

    data class ConfigState(
        val name: String?,
        val keys: Set<String>?,
        val values: Set<String>?,
        val enabled: Boolean?
    ) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        /**
         * Writes name, then keys, then values, then enabled; createFromParcel consumes them in
         * that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            // A present set writes 1, its size, then each element in iteration order, while null
            // writes only 0. For example, keys = {a, b} writes 1, 2, a, b, and an empty set writes
            // 1, 0 and reads back as an empty set, not null.
            if (keys != null) {
                parcel.writeInt(1)
                parcel.writeInt(keys.size)
                for (key in keys) {
                    parcel.writeString(key)
                }
            } else {
                parcel.writeInt(0)
            }
            // values use the identical layout right after keys, so the reader must finish all of
            // the keys before starting here.
            if (values != null) {
                parcel.writeInt(1)
                parcel.writeInt(values.size)
                for (value in values) {
                    parcel.writeString(value)
                }
            } else {
                parcel.writeInt(0)
            }
            // Uses the same Boolean layout as ScheduledState: a lone 0 means null, otherwise a
            // marker followed by the value int.
            if (enabled != null) {
                BooleanParcelWriter.write(parcel, 1, enabled)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<ConfigState> {
            override fun createFromParcel(parcel: Parcel): ConfigState {
                val name = parcel.readString()
                // A 0 marker means null, and no size int is read after it.
                val keys = if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    // LinkedHashSet keeps elements in the order they are read, which is the order
                    // the writer iterated; count only presizes it.
                    val set = LinkedHashSet<String>(count)
                    // each call reads one entry into the set and returns the remaining count
                    while (count != 0) {
                        // The loop stops only when readInto returns exactly 0. With a size of 0
                        // from an empty set, the body never runs.
                        count = ParcelSets.readInto(parcel, set, count, -1)
                    }
                    set
                } else null
                // Decoded exactly like keys, and it must run after keys because values follow them
                // in the parcel.
                val values = if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    val set = LinkedHashSet<String>(count)
                    while (count != 0) {
                        count = ParcelSets.readInto(parcel, set, count, -1)
                    }
                    set
                } else null
                // Reads the marker, then the value int only when the marker is nonzero, so 1, 1
                // gives true and a lone 0 gives null.
                val enabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                return ConfigState(name, keys, values, enabled)
            }

            override fun newArray(size: Int): Array<ConfigState?> = arrayOfNulls(size)
        }
    }

    data class DraftState(val id: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<DraftState> {
            override fun createFromParcel(parcel: Parcel): DraftState =
                DraftState(parcel.readString())

            override fun newArray(size: Int): Array<DraftState?> = arrayOfNulls(size)
        }
    }

    /**
     * id then signature, kept in that order on both sides and passed to ViewState.Captioned.
     */
    data class SignedState(val id: String?, val signature: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(signature)
        }

        companion object CREATOR : Parcelable.Creator<SignedState> {
            /**
             * Left-to-right argument evaluation makes the first string the id and the second the
             * signature.
             */
            override fun createFromParcel(parcel: Parcel): SignedState =
                SignedState(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<SignedState?> = arrayOfNulls(size)
        }
    }

    data class CancelledState(val id: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<CancelledState> {
            override fun createFromParcel(parcel: Parcel): CancelledState =
                CancelledState(parcel.readString())

            override fun newArray(size: Int): Array<CancelledState?> = arrayOfNulls(size)
        }
    }

    sealed class Action : ParcelableState() {
        abstract fun key(): String?

        data class PlainAction(val key: String?) : Action() {
            // The property getter and this function share a name without clashing, because one
            // compiles to a getter and the other to a plain method.
            override fun key(): String? = key

            override fun describeContents() = 0
            override fun toString(): String = MASK

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(key)
            }

            // The companion is nested two levels deep, but it still becomes a static CREATOR field
            // on PlainAction itself.
            companion object CREATOR : Parcelable.Creator<PlainAction> {
                override fun createFromParcel(parcel: Parcel): PlainAction =
                    PlainAction(parcel.readString())

                override fun newArray(size: Int): Array<PlainAction?> = arrayOfNulls(size)
            }
        }

        /**
         * TaggedAction and KeyedAction have the same two-string layout. Only the class tells them
         * apart, leading to Badge.Decorated or Badge.Highlighted.
         */
        data class TaggedAction(val key: String?, val extra: String?) : Action() {
            override fun key(): String? = key
            override fun describeContents() = 0
            override fun toString(): String = MASK

            /**
             * key then extra; the reader below takes them in the same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(key)
                parcel.writeString(extra)
            }

            companion object CREATOR : Parcelable.Creator<TaggedAction> {
                override fun createFromParcel(parcel: Parcel): TaggedAction =
                    TaggedAction(parcel.readString(), parcel.readString())

                override fun newArray(size: Int): Array<TaggedAction?> = arrayOfNulls(size)
            }
        }

        data class KeyedAction(val key: String?, val extra: String?) : Action() {
            override fun key(): String? = key
            override fun describeContents() = 0
            override fun toString(): String = MASK

            /**
             * key then extra, mirrored by createFromParcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(key)
                parcel.writeString(extra)
            }

            companion object CREATOR : Parcelable.Creator<KeyedAction> {
                override fun createFromParcel(parcel: Parcel): KeyedAction =
                    KeyedAction(parcel.readString(), parcel.readString())

                override fun newArray(size: Int): Array<KeyedAction?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * id then scope, passed to ViewState.Boxed.
     */
    data class ScopedState(val id: String?, val scope: String?) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        /**
         * Two plain strings with no marker, so a null scope round-trips as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(scope)
        }

        companion object CREATOR : Parcelable.Creator<ScopedState> {
            override fun createFromParcel(parcel: Parcel): ScopedState =
                ScopedState(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<ScopedState?> = arrayOfNulls(size)
        }
    }

    /**
     * mode is a non-null Direction enum that is parceled by its constant name, between two
     * nullable strings.
     */
    data class ModeState(
        val id: String?,
        val mode: Direction,
        val reason: String?
    ) : ParcelableState() {
        override fun describeContents() = 0
        override fun toString(): String = MASK

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // Writes the enum constant's name, so renaming a constant changes both what is written
            // and what valueOf accepts when reading.
            parcel.writeString(mode.name)
            parcel.writeString(reason)
        }

        companion object CREATOR : Parcelable.Creator<ModeState> {
            /**
             * Reads id, then the name, then reason. valueOf throws IllegalArgumentException if the
             * name matches no Direction constant, and !! throws NullPointerException if the string
             * is null; neither exception is caught here.
             */
            override fun createFromParcel(parcel: Parcel): ModeState =
                ModeState(parcel.readString(), Direction.valueOf(parcel.readString()!!), parcel.readString())

            /**
             * Platform-sized typed array; slots start as null.
             */
            override fun newArray(size: Int): Array<ModeState?> = arrayOfNulls(size)
        }
    }
}
