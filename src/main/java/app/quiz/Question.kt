package app.quiz

import android.os.Parcel
import android.os.Parcelable
import app.calendar.toDate
import app.cards.draft.TagSet
import app.category.ColorPalette
import app.category.LocationModel
import app.item.ListTextItem
import app.item.ParcelableItem
import app.item.SelectionItem
import app.item.ValidatedText
import app.model14.UserDetails
import app.model14.Visibility
import app.question.mapping.toDomainQuestions
import m00.a_2
import org.threeten.bp.LocalDateTime
import m00.m_2

/**
 * link's default is computed once from the slug argument at construction. For example, slug =
 * "abc" gives "share.example/abc", a null slug gives "share.example/null", and later changes to
 * slug leave link unchanged.
 */
data class Question (
    var id: Long? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var slug: String? = null,
    var imageUrl: String? = null,
    var body: String? = null,
    var background: Backdrop? = null,
    var palette: LocationModel? = null,
    var paletteStyle: ColorPalette? = null,
    var tags: MutableList<String> = mutableListOf(),
    var keywords: List<String> = emptyList(),
    var items: List<TagSet> = emptyList(),
    var order: Int? = null,
    var featured: Boolean? = null,
    var kind: Visibility? = null,
    var questions: List<ParcelableItem> = emptyList(),
    var timed: Boolean = false,
    var link: String? = "share.example/$slug"
): Parcelable {

    /**
     * Naming the companion CREATOR lets Android find it as the class's static Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<Question> {

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Reads in exactly the order writeToParcel writes. Each readInt() ahead of a value is
            // its presence flag: a 0 means null, and the value is skipped. For items and
            // questions, the count is read once as the loop bound, and that many entries follow.
            // palette is rebuilt by LocationModel.CREATOR from the stream, and enum names go
            // through valueOf, which throws on a name that is not a constant. A null questions
            // entry throws at !!.
            Question(
                id = if (readInt() != 0) readLong() else null,
                title = readString(),
                subtitle = readString(),
                slug = readString(),
                imageUrl = readString(),
                body = readString(),
                background = readParcelable(Question::class.java.classLoader),
                palette = if (readInt() != 0) LocationModel.CREATOR.createFromParcel(this) else null,
                paletteStyle = if (readInt() != 0) ColorPalette.valueOf(readString()!!) else null,
                tags = createStringArrayList()!!,
                keywords = createStringArrayList()!!,
                items = mutableListOf<TagSet>().apply { for (i in 0 until readInt()) add(TagSet.CREATOR.createFromParcel(parcel)) },
                order = if (readInt() != 0) readInt() else null,
                featured = if (readInt() != 0) readInt() != 0 else null,
                kind = if (readInt() != 0) Visibility.valueOf(readString()!!) else null,
                questions = mutableListOf<ParcelableItem>().apply { for (i in 0 until readInt()) add(readParcelable<ParcelableItem>(Question::class.java.classLoader)!!) },
                timed = readInt() != 0,
                link = readString()
            )
        }

        override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
    }

    fun toDomain(): UserDetails = UserDetails(
        id = id,
        displayName = title,
        email = subtitle,
        phone = slug,
        avatarUrl = imageUrl,
        bio = body,
        status = background?.toDomainBackground(),
        location = palette?.toDomainModel(),
        preferences = paletteStyle?.run {
            // A palette that fails to convert is left unset
            try {
                toDomainPalette()
            } catch (e: Exception) {
                null
            }
        },
        tags = tags,
        roles = keywords,
        items = items.map { it.toModel() },
        age = order,
        verified = featured,
        address = kind,
        history = questions.map {
            (when (it) {
                is ValidatedText -> it.copy(key = null)
                is ListTextItem -> it.copy(key = null)
                is SelectionItem -> it.copy(key = null)
                else -> throw IllegalArgumentException("Unable to remove id for this question type: ${it.javaClass.simpleName}")
            })
        }.toDomainQuestions(),
        createdAt = if (timed) LocalDateTime.now(a_2.a_3(m_2.C("UTC")).value).toDate() else null
    )

    override fun describeContents(): Int = 0

    /**
     * Every write here has a matching read at the same position in createFromParcel. Adding,
     * removing or reordering a field means changing both sides, or later fields are read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Presence flag, 1 or 0, followed by the long only when id is present.
        if (id != null) writeInt(1) else writeInt(0)
        id?.also { writeLong(it) }
        writeString(title)
        writeString(subtitle)
        writeString(slug)
        writeString(imageUrl)
        writeString(body)
        // writeParcelable records a null background on its own, so no separate flag is needed;
        // readParcelable then returns null.
        writeParcelable(background, flags)
        if (palette != null && palette != null) writeInt(1) else writeInt(0)
        palette?.also {
            writeString(it.name)
            writeDoubleArray(it.coordinates)
        }
        if (paletteStyle != null) writeInt(1) else writeInt(0)
        paletteStyle?.also { writeString(it.name) }
        writeStringList(tags)
        writeStringList(keywords)
        // Size first, so the reader knows how many TagSet entries to read.
        writeInt(items.size)
        for (item in items) item.writeToParcel(this, 0)
        // also returns the non-null value, so the elvis writes 0 only when order is null. A
        // present value writes 1 and then the number; for example, 5 gives 1, 5.
        order?.also { writeInt(1); writeInt(it) } ?: writeInt(0)
        // featured is encoded in three states: 0 for null, or 1 followed by 1 for true or 0 for
        // false.
        featured?.also { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        if (kind != null) writeInt(1) else writeInt(0)
        kind?.also { writeString(it.name) }
        // Count first, so the reader loops exactly that many times.
        writeInt(questions.size)
        // writeParcelable stores each question's class name with it, so mixed question types read
        // back as their own types.
        for (question in questions) writeParcelable(question, flags)
        writeInt(if (timed) 1 else 0)
        writeString(link)
    }

    /**
     * Compares every property, the same set that hashCode combines, so questions that are equal
     * also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Question) return false
        return id == other.id
                && title == other.title
                && subtitle == other.subtitle
                && slug == other.slug
                && imageUrl == other.imageUrl
                && body == other.body
                && background == other.background
                && palette == other.palette
                && paletteStyle == other.paletteStyle
                && tags == other.tags
                && keywords == other.keywords
                && items == other.items
                && order == other.order
                && featured == other.featured
                && kind == other.kind
                && questions == other.questions
                && timed == other.timed
                && link == other.link
    }

    /**
     * Combines the properties with the usual 31 multiplier. A null property adds 0, and timed adds
     * 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + (palette?.hashCode() ?: 0)
        result = 31 * result + (paletteStyle?.hashCode() ?: 0)
        result = 31 * result + tags.hashCode()
        result = 31 * result + keywords.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (featured?.hashCode() ?: 0)
        result = 31 * result + (kind?.hashCode() ?: 0)
        result = 31 * result + questions.hashCode()
        result = 31 * result + (if (timed) 1 else 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns a fixed string, so no field value appears in logs or debug output.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
