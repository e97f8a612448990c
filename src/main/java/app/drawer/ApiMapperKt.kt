/*
 * Converts API and form records into the app's own models and classifies errors, as standalone
 * functions with no shared state, exposed to Java under the class name ApiMapperKt. mapDetail
 * builds a CardDraft from a Record field by field, passing members through mapEntry, entries
 * through mapItem and nested layout items through a conversion between two sealed hierarchies.
 * mapContent turns a form Element into a Selection: it first converts the optional ReplySummary
 * with parseBearerToken, then each branch casts that result to the one type it accepts. Smaller
 * helpers test whether a throwable counts as a network error, parse an action type from its name,
 * and collect reflected field names with a fixed prefix.
 */
@file:JvmName("ApiMapperKt")

package app.drawer

import adapter.ListItem
import com.mikepenz.fastadapter.IExpandable
import androidx.recyclerview.widget.RecyclerView
import app.cards.draft.CardDraft
import app.cards.draft.TagSet
import app.category.ColorPalette
import app.category.SubcategoryItem
import app.event.ActionType
import app.talveren.Grouping
import app.model.availability.TimeUnit2
import app.model8.Flag
import app.model8.ItemList
import app.model8.Label
import app.model8.Order
import app.model8.Pair2
import app.model8.Section
import app.model8.SectionList
import app.model8.Selection
import app.model8.Weight
import app.question.mapping.toModelQuestions
import app.question.mapping.toPairModel
import app.question.mapping.toThemeColor
import app.schedule.Period
import common.toLocationModel
import app.calendar.toOffsetDateTime
import model.Document
import forms.Record
import forms.RecordTag
import ok.Value as ItemResult
import common.toModelWithItems
import jumps.DeferSignal
import app.model14.Submission
import ok.Value
import content.Categories
import content.Decimal
import content.Element
import content.Items
import content.ReplySummary

/**
 * Copies seven RecordTag fields into SubcategoryItem by position, so the argument order must stay
 * aligned with the constructor's parameter order. mapDetail uses it for every record entry.
 */
internal fun mapItem(r: RecordTag): SubcategoryItem = SubcategoryItem(r.id, r.name, r.kind, r.path, r.host, r.label, r.value)

/**
 * isExpanded is read only after the IExpandable check passes; any other item returns
 * false.
 */
internal fun ListItem<out RecyclerView.ViewHolder>.isExpandableItem(): Boolean =
    this is IExpandable<*> && isExpanded

/**
 * Uses is checks, so subclasses of these four types also match; any other throwable, including
 * other IOException types, returns false.
 */
fun Throwable.isNetworkError(): Boolean =
    this is java.net.UnknownHostException || this is java.net.SocketTimeoutException || this is DeferSignal || this is java.net.ConnectException

/** The same test called with the error as its argument (the non-member padoq view's form). */
@JvmName("isNetworkErrorOf")
fun isNetworkError(error: Throwable): Boolean = error.isNetworkError()

// Total length taken up by all occurrences of [substring] in this string.
internal fun String.countOccurrences(substring: String): Int =
    length - replace(substring, "").length

/**
 * Nullable sources are handled differently: null members, labels, aliases, links and entries become
 * empty lists, and null geo, badges, meta, media or attachments stay null.
 */
fun mapDetail(d: Record): CardDraft {
    // Every argument is named, so each pairing is set only by the name on its left; source and
    // target names often differ, so check each pair on its own rather than inferring it from the
    // names. A null owner falls back to ColorPalette.DEFAULT, and null source, layout or style
    // also stay null. createdAt is converted with toOffsetDateTime, while updatedAt is passed
    // through as it is.
    return CardDraft(
        catalogId = d.subtitle,
        title = d.summary,
        subtitle = d.title,
        category = d.category,
        location = d.location,
        mediaFolder = d.source?.let { toLocationModel(it) },
        description = d.note,
        imageUrl = d.description,
        locationId = d.owner?.toThemeColor() ?: ColorPalette.DEFAULT,
        concentrations = d.labels.orEmpty().mapTo(ArrayList()) { Grouping(it) },
        tags = d.aliases.orEmpty().mapTo(ArrayList()) { Grouping(it) },
        tiers = d.links.orEmpty().mapTo(ArrayList()) { TagSet(it.parentId, it.itemIds) },
        status = d.pinned,
        value = d.hidden,
        sort = d.archived,
        order = d.starred,
        source = d.priority,
        views = d.locked,
        sku = d.status,
        score = d.approved,
        children = d.published,
        parent = d.verified,
        siblings = d.reviewed,
        childrenCount = d.rank,
        parentId = d.score,
        hasChildren = d.weight,
        updateDate = d.updatedAt,
        childrenIds = d.count,
        keywords = d.members?.map { mapEntry(it) } ?: emptyList<Document>(),
        createDate = d.createdAt?.toOffsetDateTime(),
        relatedPages = d.attachments?.toModelQuestions(),
        media = d.flagged,
        mediaType = d.revision,
        width = d.draft,
        height = d.keywords,
        voiceNotes = d.entries.orEmpty().map { mapItem(it) },
        contentUrl = d.sizeBytes,
        thumbnailUrl = d.durationMs,
        duration = d.mimeType,
        tickets = d.readOnly,
        iconUrl = d.meta?.let { rule ->
            app.model.availability.DayAvailability(
                rule.enabled,
                rule.schedule?.toModelWithItems()
            )
        },
        products = d.ids,
        shows = d.layout?.let { layout ->
            app.location.model.SearchResult(
                layout.title,
                layout.width,
                layout.height,
                layout.visible,
                layout.items?.map { item ->
                    app.location.model.Prediction(
                        when (val itemValue = item.kind) {
                            is ItemResult.Details -> app.location.model.PlaceValue.Details(
                                itemValue.kind, itemValue.cydadorName, itemValue.uri, itemValue.alias, itemValue.tag, itemValue.tagCategory, itemValue.postType, itemValue.postId, itemValue.pathParam, itemValue.referenceUri
                            )
                            is ItemResult.Text.Styled -> app.location.model.PlaceValue.Text.Styled(itemValue.style, itemValue.content)
                            is ItemResult.Text.Bold -> app.location.model.PlaceValue.Text.Bold(itemValue.style, itemValue.content)
                            is ItemResult.Text.Italic -> app.location.model.PlaceValue.Text.Italic(itemValue.style, itemValue.content)
                            is ItemResult.Text.Link -> app.location.model.PlaceValue.Text.Link(itemValue.target, itemValue.content)
                            is ItemResult.Text.Plain -> app.location.model.PlaceValue.Text.Plain(itemValue.value)
                            // Singleton cases match by equality without is and map to the
                            // PlaceValue singleton of the same name. Data cases copy their fields
                            // across. The when is used as a value and has no else, so adding a
                            // subtype to ItemResult stops compilation until a matching branch is
                            // added here.
                            ItemResult.Idle -> app.location.model.PlaceValue.Idle
                            ItemResult.Loading -> app.location.model.PlaceValue.Loading
                            ItemResult.Empty -> app.location.model.PlaceValue.Empty
                            ItemResult.Pending -> app.location.model.PlaceValue.Pending
                            is ItemResult.Named -> app.location.model.PlaceValue.Named(itemValue.name)
                            ItemResult.Missing -> app.location.model.PlaceValue.Missing
                            ItemResult.Hidden -> app.location.model.PlaceValue.Hidden
                            ItemResult.Ready -> app.location.model.PlaceValue.Ready
                            ItemResult.Closed -> app.location.model.PlaceValue.Closed
                            ItemResult.Done -> app.location.model.PlaceValue.Done
                            ItemResult.Unknown -> app.location.model.PlaceValue.Unknown
                            ItemResult.Open -> app.location.model.PlaceValue.Open
                            ItemResult.Failed -> app.location.model.PlaceValue.Failed
                            ItemResult.Stopped -> app.location.model.PlaceValue.Stopped
                            ItemResult.Cancelled -> app.location.model.PlaceValue.Cancelled
                            is ItemResult.Caption -> app.location.model.PlaceValue.Caption(itemValue.text)
                            is ItemResult.Collection2.Single -> app.location.model.PlaceValue.Collection2.Single(itemValue.value)
                            is ItemResult.Collection2.Multiple -> app.location.model.PlaceValue.Collection2.Multiple(itemValue.values)
                            is ItemResult.Pair2 -> app.location.model.PlaceValue.Pair2(itemValue.left, itemValue.right)
                            is ItemResult.Message2 -> app.location.model.PlaceValue.Message2(itemValue.text)
                        },
                        item.label,
                        item.enabled,
                        item.hint,
                        item.summary,
                        item.detail,
                        item.priority,
                        item.rank,
                        item.iconName,
                        item.colorName,
                        item.level,
                        item.tags
                    )
                }
            )
        },
        earlyBird = d.geo,
        requiresSignIn = d.groups,
        relatedEvents = d.refs,
        privacyPolicy = d.featured,
        cookiePolicy = d.style?.let { style ->
            app.cards.draft.ChatPayload(
                style.privacy?.toPairModel(),
                style.personaName?.toPairModel(),
                style.digitalSignature?.toPairModel(),
                style.visibility?.toPairModel(),
                style.postTabs?.toPairModel(),
                style.labels
            )
        },
        openingHours = d.sticky,
        defineLocations = d.media?.let { media ->
            model.parcel.SearchFilter(
                media.name,
                media.path,
                media.mimeType,
                media.caption,
                media.altText,
                media.reference?.let { ref ->
                    model.parcel.ValueRange(
                        media.name,
                        ref.start,
                        ref.end,
                        false
                    )
                }
            )
        },
        termsEpoch = d.key,
        exports = d.exported,
        badges = d.badges
    )
}

/**
 * Hours and days map to fixed units, and only the custom period carries text, with a null label
 * becoming an empty string. There is no else branch, so every Period subtype must be listed.
 */
internal fun mapAction(a: Period): TimeUnit2 = when (a) {
    is Period.HoursPeriod -> TimeUnit2.HoursUnit
    is Period.DaysPeriod -> TimeUnit2.DaysUnit
    is Period.CustomPeriod -> TimeUnit2.TextUnit(a.label.orEmpty())
}

/**
 * Six Submission fields are passed by position into Document, so their order must follow the
 * Document constructor. mapDetail applies this to each member.
 */
internal fun mapEntry(e: Submission): Document = Document(
    e.token,
    e.createdAt,
    e.author,
    e.contact,
    e.note,
    e.revision
)

internal fun parseStatus(v: String?): ActionType? = try {
    // A null input skips let and returns null rather than UNKNOWN. valueOf needs an exact,
    // case-sensitive match with a constant's name.
    v?.let { ActionType.valueOf(it) }
} catch (e: IllegalArgumentException) {
    // Any non-null string that names no constant, such as a lower-case spelling of a valid name,
    // falls back here instead of throwing.
    ActionType.UNKNOWN
}

/** mapContent on the element itself, as the form reply display calls it. */
@JvmName("mapElementContent")
internal fun Element.mapContent(p: ReplySummary?, editable: Boolean): Selection = mapContent(this, p, editable)

/**
 * Each branch keeps editable as given. The branches that take reply data read it through as?, so a
 * summary of the wrong kind gives a null detail or info instead of an exception. For example, a
 * Decimal summary becomes a Weight, and a ChoiceQuestion's `as? ItemList` then yields null. Action
 * and text elements ignore the summary altogether, and a plain Text toggle leaves isChecked at its
 * default.
 */
internal fun mapContent(a: Element, p: ReplySummary?, editable: Boolean): Selection {
    // Converted once, before the branch is chosen, so the conversion runs even for element kinds
    // that never use its result.
    val abstractMap = p?.parseBearerToken()
    // This when is an expression with no else, so every Element subtype needs a branch here.
    return when (a) {
        is Element.Question.ChoiceQuestion -> Selection.MultiSelection.MultiChoice(editable, false, false, key = a.prompt.orEmpty(), isDefaulted = a.multiple, isLocked = a.required, detail = abstractMap as? ItemList, isOptional = a.allowSkip, isHidden = a.allowOther, isPinned = a.enabled, tags = a.choices.orEmpty(), value = qy.n_2.c0(a.asHintList()))
        is Element.Question.MultiChoiceQuestion -> Selection.MultiSelection.MultiList(editable, false, false, key = a.prompt.orEmpty(), isDefaulted = a.multiple, isLocked = a.required, detail = abstractMap as? ItemList, isOptional = a.allowSkip, isHidden = a.allowOther, isPinned = a.enabled, items = a.options.orEmpty().map { c -> Flag(c, false) }, selectedKeys = a.selected)
        is Element.Tag -> Selection.SingleChoice(editable, key = a.name, count = null, info = abstractMap as? Weight, pinned = a.active)
        is Element.Section -> Selection.ListChoice(editable, multiple = a.collapsible, options = a.entries.orEmpty().map { e -> Pair2(e.key, e.value) }, info = abstractMap as? SectionList)
        is Element.Action.SimpleAction -> Selection.TextSelection.TextChoice(editable, text = a.name.orEmpty(), value = a.target)
        is Element.Action.ListAction -> Selection.TextSelection.TextListChoice(editable, text = a.name.orEmpty(), values = a.targets)
        is Element.Text -> Selection.Toggle(editable, label = a.text.orEmpty())
        is Element.FlaggedText -> Selection.Toggle(editable, isChecked = a.flag, label = a.text.orEmpty())
    }
}

/**
 * Returns a Weight, an ItemList or a SectionList depending on the summary's runtime type, and null
 * for any other kind. The result is typed Any?, so callers must cast it to the type they expect.
 */
internal fun ReplySummary.parseBearerToken(): Any? = when (this) {
    is Decimal -> Weight(this.value)
    is Items -> {
        // Order is built positionally, and attachments map one to one into Labels holding title,
        // url and caption.
        val items = this.items.orEmpty().map { i -> Order(i.name, i.count, i.weight, i.attachments?.map { a -> Label(a.title, a.url, a.caption) }, i.selected) }
        // Every order sharing the highest price is marked active.
        val highest = items.maxByOrNull { i -> i.price }?.price
        // An empty or null items list makes maxByOrNull return null, so nothing is marked. With
        // prices 3, 5 and 5, highest is 5 and both orders priced 5 become active.
        if (highest != null) {
            // Ties are all marked, not only the first. This sets active on the Order objects after
            // construction, so it relies on active being mutable, and it must run before the list
            // is wrapped.
            items.filter { i -> i.price == highest }.forEach { i -> i.active = true }
        }
        // Wraps the same list instances whose active flags were just set.
        ItemList(items)
    }
    is Categories -> SectionList(this.categories.orEmpty().map { c -> Section(c.name, c.entries.orEmpty().map { e -> app.model8.Item(e.key, Label(e.attachment?.title, e.attachment?.url, e.attachment?.caption)) }) })
    else -> null
}

/**
 * Keeps the names in the array's order. The prefix test is case-sensitive, and an empty array or
 * one with no matching names gives an empty result.
 */
internal fun Array<java.lang.reflect.Field>.filterDefineFields(): Array<String> =
    map { it.name }.filter { it.startsWith("define_") }.toTypedArray()

/** The linked content of a calendar entry as its entry item carries it. */
internal fun linked.LinkedContent.toLinkedContentItem(): linkeditems.LinkedContentItem = linkeditems.LinkedContentItem(this)
