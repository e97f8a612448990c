/*
 * Converts between model layers: parcelable question items and domain Question types, questions
 * and API info items, chat groups into Task2 rows, remote memberships into conversations, and
 * visibility and colour enums, plus small drawer, URI and image-request helpers. The question
 * converters come in pairs that map the same three kinds (free text, single choice, multi choice)
 * field by field, and each list variant maps every element. Each question converter that meets an
 * unknown subtype throws through error, except toModelQuestionsFromInfoItems, which skips it. The
 * drawer helpers share findPositionById, whose -1 result means no match, and selectItem depends on
 * that.
 */
@file:JvmName("QuestionMapperKt")

package app.question.mapping

import android.content.ContentResolver
import android.graphics.drawable.Drawable
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ModelConverters
import app.calendar.toOffsetDateTime
import app.category.ColorPalette
import app.chat.model.Group as Group2
import app.chat.model.GroupMember
import app.event.ItemType
import app.formula.Aliased
import app.formula.ApiInfoDomain
import app.formula.Pair2
import app.formula.Tagged
import app.item.ListTextItem
import app.item.ParcelableItem
import app.item.SelectionItem
import app.item.ValidatedText
import app.drawer.mapDetail
import app.model14.Visibility
import app.model7.Conversation
import app.questionnaire.question.ChoiceQuestion
import app.questionnaire.question.MultiChoiceQuestion
import app.questionnaire.question.Question
import app.questionnaire.question.TextQuestion
import app.membership2.Group2 as RemoteEvent
import app.ui.list.ListItem
import app.ui3.Swatch
import attachment.Attachment
import attachment.Group2 as LatestMessage
import attachment.Task2
import app.cards.draft.TextBlock
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.cydador.android.core.glide.AppRequestBuilder
import com.vitastudent.my.R
import forms.Choice
import java.util.Date

/**
 * True when the list holds at least one of the five types, whatever else it holds; an empty list
 * gives false. Each contains is a separate linear scan.
 */
internal fun List<ItemType>.containsSupportedType(): Boolean =
    contains(ItemType.BASIC)
            || contains(ItemType.VOTE)
            || contains(ItemType.EVENT)
            || contains(ItemType.SURVEY)
            || contains(ItemType.PAYMENT_RQ)

/**
 * Dispatches on the runtime subtype and calls that type's own copy(). Any other ParcelableItem
 * throws IllegalStateException, so callers may only pass the three question kinds.
 */
internal fun ParcelableItem.copyQuestion(): ParcelableItem =
    when (this) {
        is ValidatedText -> this.copy()
        is ListTextItem -> this.copy()
        is SelectionItem -> this.copy()
        else -> error("Unsure how to copy this question")
    }

internal fun Uri.mimeType(contentResolver: ContentResolver): String? =
    if (scheme == ContentResolver.SCHEME_CONTENT) {
        contentResolver.getType(this)
    } else {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(toString())
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase())
    }

/**
 * Linear scan of the drawer adapter that returns the first position whose identifier equals id, or
 * -1 when none does; an id of -1 returns -1 without scanning.
 */
internal fun MaterialDrawerSliderView.findPositionById(id: Long): Int {
    if (id == -1L) return -1
    for (position in 0 until adapter.itemCount) {
        // A null item gives a null identifier, which never equals the Long id, so such a slot is
        // passed over.
        val id2 = adapter.getItem(position)?.identifier
        if (id2 == id)
            return position
    }
    return -1
}

/**
 * Generic over the adapter's item type, so the returned SelectExtension is typed to the same Item.
 */
fun <Item : zd.k_2<out RecyclerView.ViewHolder>> zd.b_2<Item>.getSelectExtension(): SelectExtension<Item> {
    // loads the extension's companion before the extension is looked up
    SelectExtension
    return r<SelectExtension<Item>>(SelectExtension::class.java)
}

/**
 * The download placeholder drawable is chained first and the error placeholder second.
 */
internal fun AppRequestBuilder<Drawable>.applyImagePlaceholders() =
    u(R.drawable.ic_image_download_placeholder)
        .k(R.drawable.ic_image_error_placeholder)

/**
 * Maps key to id, label to title, firstFlag to optional, secondFlag to hidden, extra to hint and
 * rank to maxLength; a null key, label or extra becomes an empty string. Only the single-choice
 * kind carries option ids, and the multi-choice kind carries selected instead of a text answer.
 */
internal fun ParcelableItem.toDomainQuestion(): Question = when (this) {
    is ValidatedText -> TextQuestion(
        id = this.key.orEmpty(),
        title = this.label.orEmpty(),
        order = this.order,
        optional = this.firstFlag,
        hidden = this.secondFlag,
        hint = this.extra.orEmpty(),
        maxLength = this.rank,
        answer = this.text,
        pattern = this.pattern
    )
    is ListTextItem -> ChoiceQuestion(
        id = this.key.orEmpty(),
        title = this.label.orEmpty(),
        order = this.order,
        optional = this.firstFlag,
        hidden = this.secondFlag,
        hint = this.extra.orEmpty(),
        maxLength = this.rank,
        options = this.values.orEmpty(),
        optionIds = this.ids.orEmpty(),
        answer = this.text
    )
    is SelectionItem -> MultiChoiceQuestion(
        id = this.key.orEmpty(),
        title = this.label.orEmpty(),
        order = this.order,
        optional = this.firstFlag,
        hidden = this.secondFlag,
        hint = this.extra.orEmpty(),
        maxLength = this.rank,
        options = this.values.orEmpty(),
        selected = this.selected
    )
    else -> error("Unable to convert model question to domain")
}

/**
 * One unsupported item makes the whole call throw, so no partial list is ever returned.
 */
internal fun List<ParcelableItem>.toDomainQuestions(): List<Question> =
    map { it.toDomainQuestion() }

/**
 * Keeps only the key, any options and the answer or selection of each question; title, order,
 * flags, hint and length are dropped. An unsupported item throws, so the ArrayList is built only
 * when every element maps.
 */
internal fun List<ParcelableItem>.toInfoItems(): List<ApiInfoDomain> =
    ArrayList<ApiInfoDomain>(
        map {
            when (it) {
                is ValidatedText -> Pair2(it.key, it.text)
                is ListTextItem -> Tagged(it.key, it.values, it.text)
                is SelectionItem -> Aliased(it.key, it.values, it.selected)
                else -> error("Unsure how to map this model to an InfoItem")
            }
        }
    )

internal fun Question.toModelQuestion(): ParcelableItem = when (this) {
    is TextQuestion -> ValidatedText(
        key = id,
        label = title,
        order = order,
        firstFlag = isOptional,
        secondFlag = isHidden,
        extra = hint,
        rank = maxLength,
        text = answer,
        pattern = pattern
    )
    is ChoiceQuestion -> ListTextItem(
        key = id,
        label = title,
        order = order,
        firstFlag = isOptional,
        secondFlag = isHidden,
        extra = hint,
        rank = maxLength,
        values = options.toMutableList(),
        ids = optionIds,
        text = answer
    )
    is MultiChoiceQuestion -> SelectionItem(
        key = id,
        label = title,
        order = order,
        firstFlag = isOptional,
        secondFlag = isHidden,
        extra = hint,
        rank = maxLength,
        values = options.toMutableList(),
        selected = selected
    )
    else -> error("Unable to convert this domain question (${this::class.java.simpleName})to model")
}

internal fun List<Question>.toModelQuestions(): List<ParcelableItem> =
    map { it.toModelQuestion() }

internal fun Choice.toPairModel(): TextBlock = TextBlock(value, options)

/**
 * Builds a Task2 row from a chat group. The id compared against members is read from avatarUrl and
 * also becomes the subtitle. done is true when that user is an admin member, archived when some
 * other member is admin, and deleted only when name is non-null and blank. Example: name of spaces
 * with members me and Ann (no role) gives title Ann and deleted true; a null name gives the same
 * title but deleted false.
 */
internal fun Group2.toSurveyModel(): Task2 {
    val userId = avatarUrl
    val members = members.orEmpty()
    // Every member gets the settings key as its time zone, or an empty string when settings is
    // null.
    val userModels = members.map { it.toUserModel(settings?.key.orEmpty()) }
    // Without an owner, the fallback still builds a LatestMessage, so info is never null. Here
    // expanded means the current user is in roles, and visible stays null when tags is
    // null.
    val lastMessage = owner?.let {
        // The fallback runs only when owner is null, so its owner?.membership is null too and its
        // attachment is always null. With an owner, icon stays null unless status is present, and
        // it is built from status plus the member models mapped above.
        LatestMessage(
            title = it.lastName,
            color = it.firstName,
            attachment = it.membership?.toUserModel(settings?.key.orEmpty()),
            createdAt = it.birthDate,
            expanded = it.roles.contains(userId),
            icon = it.status?.let { status -> ModelConverters.toSortedCart(status, userModels) },
            visible = it.tags?.let { users -> !users.contains(userId) },
        )
    } ?: LatestMessage(attachment = owner?.membership?.toUserModel(settings?.key.orEmpty()))
    // The title is name unless it is blank. Otherwise it is the role, or failing that the
    // display name, of the first member who is not the current user, and finally an empty string.
    // date falls back to the current time when there is no owner.
    return Task2(
        info = lastMessage,
        owner = settings?.let { mapDetail(it) },
        pinned = false,
        title = name
            ?.takeIf { !it.isBlank() }
            ?: members.firstOrNull { it.userId != userId }?.let { it.role ?: it.displayName }.orEmpty(),
        date = owner?.birthDate ?: Date(),
        subtitle = userId,
        notes = id,
        items = userModels,
        kind = null,
        done = members.any { it.userId == userId && it.admin },
        archived = members.any { it.userId != userId && it.admin },
        deleted = name?.isBlank() == true,
    )
}

/**
 * Positional constructor, so argument order must match Attachment's parameters; a null displayName
 * becomes an empty string.
 */
internal fun GroupMember.toUserModel(timeZone: String): Attachment =
    Attachment(userId, displayName.orEmpty(), role, photoUrl, timeZone, admin, muted, blocked)

/**
 * Lossy inverse of toInfoItems: the label is the element's index as text, order, flags, hint,
 * length and pattern are null, and ids is null for the single-choice kind. Unknown elements are
 * skipped but still advance the index, so [Pair2, other, Aliased] yields labels 0 and 2.
 */
internal fun List<ApiInfoDomain>.toModelQuestionsFromInfoItems(): List<ParcelableItem> {
    val newList = mutableListOf<ParcelableItem>()
    forEachIndexed { index, item ->
        val mappedItem = when (item) {
            is Pair2 -> ValidatedText(
                key = item.key,
                label = index.toString(),
                text = item.value,
                order = null,
                firstFlag = null,
                secondFlag = null,
                extra = null,
                rank = null,
                pattern = null
            )
            is Tagged -> ListTextItem(
                key = item.name,
                label = index.toString(),
                text = item.note,
                order = null,
                firstFlag = null,
                secondFlag = null,
                extra = null,
                rank = null,
                values = item.tags.orEmpty().toMutableList(),
                ids = null
            )
            is Aliased -> SelectionItem(
                key = item.name,
                label = index.toString(),
                order = null,
                firstFlag = null,
                secondFlag = null,
                extra = null,
                rank = null,
                values = item.tags.orEmpty().toMutableList(),
                selected = item.aliases
            )
            else -> null
        }
        mappedItem?.let(newList::add)
    }
    return ArrayList(newList)
}

internal fun RemoteEvent.toDomainEvent(): Conversation {
    // Without a dateRange the preview is null; inside it, a missing date or entries leaves only
    // that field null.
    val preview = dateRange?.let {
        val date = it.date
        val questions = it.entries
        Conversation.Preview(
            source = date?.toOffsetDateTime(),
            items = questions?.toModelQuestions(),
        )
    }
    return Conversation(
        id = id,
        name = defaultName,
        nickname = customName,
        roles = roles,
        muted = isArchived,
        pinned = isReadOnly,
        notificationsEnabled = muted,
        soundsEnabled = favorite,
        avatarUrl = description,
        preview = preview,
        permissions = members,
        hidden = isRegularMember(),
        archived = isPrivate,
        tags = tags
    )
}

/**
 * Exact, case-sensitive match, so lowercase public or any unknown value falls back to PRIVATE.
 */
internal fun String.parseVisibility(): Visibility = when (this) {
    "PUBLIC" -> Visibility.PUBLIC
    "SECRET" -> Visibility.SECRET
    else -> Visibility.PRIVATE
}

/**
 * parseVisibility reverses this for all three values, but not the other way round: public maps to
 * PRIVATE and back to PRIVATE.
 */
internal fun Visibility.visibilityToString(): String = when (this) {
    Visibility.PRIVATE -> "PRIVATE"
    Visibility.PUBLIC -> "PUBLIC"
    Visibility.SECRET -> "SECRET"
}

/**
 * One-to-one by constant name except CUSTOM, which maps to DEFAULT. The when is exhaustive, so a
 * new Swatch constant stops compilation until it is mapped here.
 */
internal fun Swatch.toThemeColor(): ColorPalette = when (this) {
    Swatch.RED -> ColorPalette.RED
    Swatch.DARK_RED -> ColorPalette.DARK_RED
    Swatch.ORANGE -> ColorPalette.ORANGE
    Swatch.AMBER -> ColorPalette.AMBER
    Swatch.YELLOW -> ColorPalette.YELLOW
    Swatch.LIGHT_GREEN -> ColorPalette.LIGHT_GREEN
    Swatch.DARK_GREEN -> ColorPalette.DARK_GREEN
    Swatch.TURQUOISE -> ColorPalette.TURQUOISE
    Swatch.AQUA -> ColorPalette.AQUA
    Swatch.LIGHT_BLUE -> ColorPalette.LIGHT_BLUE
    Swatch.MID_BLUE -> ColorPalette.MID_BLUE
    Swatch.DARK_BLUE -> ColorPalette.DARK_BLUE
    Swatch.PURPLE -> ColorPalette.PURPLE
    Swatch.LIGHT_PURPLE -> ColorPalette.LIGHT_PURPLE
    Swatch.BRIGHT_PINK -> ColorPalette.BRIGHT_PINK
    Swatch.SOFT_PINK -> ColorPalette.SOFT_PINK
    Swatch.GREY -> ColorPalette.GREY
    Swatch.CHARCOAL -> ColorPalette.CHARCOAL
    Swatch.CUSTOM -> ColorPalette.DEFAULT
}

/**
 * Replaces the drawer entry with the same identifier in place at its position. The getItem check
 * means the set call runs only when that position holds an item.
 */
internal fun MaterialDrawerSliderView.selectItem(item: ListItem<*>) {
    val position = findPositionById(item.identifier)
    if (adapter.getItem(position) != null) {
        itemAdapter.set(position, item)
    }
}
