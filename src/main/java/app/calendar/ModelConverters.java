/*
 * Static converters from API and storage objects into app models, plus small Android helpers.
 * toPoll builds a ConfigSnapshot from a PollPost: it maps the post type, builds one question
 * element chosen by the question's kind, builds a payment detail from the voting block, and copies
 * the reward, labels, choices and payment flags, using shared fallback lists where source lists
 * are null. The currency helpers move amounts between major and minor units using each currency's
 * default fraction digits, and toPoll uses majorToMinor for the voting weight. Other converters
 * build PostDraft values from groups or conversations, Record lists from paragraphs, and
 * PostDetails by matching user ids to attachments.
 */
package app.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;


import app.booking2.PollPost;
import app.booking2.SwitchMaps;

import app.chat.model.GroupActivity;
import app.chat.model.GroupActivityType;
import app.cydador.creation.AppHelperKt;

import app.drawer.ApiMapperKt;

import app.event.ConfigSnapshot;
import app.event.FeatureFlags;
import app.event.ItemType;
import app.event.MediaItem;

import app.form.ui.PollContent;

import app.item.ParcelableItem;

import app.maintenance.model.Paragraph;

import app.membership2.DatedEntries;
import app.membership2.Group2;
import app.membership2.Role;

import app.model2.Record;

import app.model5.ItemGroup;

import app.model7.Conversation;

import app.question.mapping.QuestionMapperKt;

import app.questionnaire.question.Question;

import attachment.Attachment;

import app.model4.Subscription;

import content.Element;
import content.KeyValue;

import post.Post;

import post.data.PostDraft;

import app.formula.PriceRule;

import scrollbars.ScrollbarAccess;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Utility methods for common object mapping and UI tasks.
 * Covers:
 * - Mapping API objects to domain models
 * - Pixel and scrollbar adjustments
 * - Currency handling
 */
public final class ModelConverters {

    /**
     * Converts [dp] density-independent pixels to pixels based on the context's display metrics.
     */
    public static final int dpToPx(int dp, @NotNull
    Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        float dpValue = dp;
        // applyDimension returns a float and the cast truncates toward zero: 3 dp at density 2.625
        // gives 7.875, which becomes 7.
        return ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, dm)));
    }

    /**
     * Uses system display density to convert dp to px.
     */
    public static final int dpToPxSystem(int dp) {
        // Uses the system resources, not a context's, so per-context display overrides are
        // ignored; 10 dp at density 1.5 gives 15.
        Resources res = Resources.getSystem();
        DisplayMetrics dm = res.getDisplayMetrics();
        float density = dm.density;
        return ((int) (dp * density));
    }

    /**
     * Restricts [intent] to components of this app.
     */
    @NotNull
    public static final Intent withAppPackage(@NotNull
    Intent intent, @NotNull
    Context context) {
        // setPackage returns the same Intent, so the call can be chained; with a package set, only
        // components in this app's package can receive it.
        return intent.setPackage(context.getPackageName());
    }

    /** withAppPackage under the name its callers use. */
    @NotNull
    public static Intent withPackage(@NotNull Intent intent, @NotNull Context context) {
        return withAppPackage(intent, context);
    }

    /** withAppPackage under a third name its callers use. */
    @NotNull
    public static Intent forContext(@NotNull Intent intent, @NotNull Context context) {
        return withAppPackage(intent, context);
    }

    /** withAppPackage under the other name its callers use. */
    @NotNull
    public static Intent scopeToApp(@NotNull Intent intent, @NotNull Context context) {
        return withAppPackage(intent, context);
    }

    /**
     * Applies the value resolved from [resId] to the view's scrollbars via reflection.
     */
    public static final void setScrollbarThickness(@NotNull
    NestedScrollView view, @NotNull
    Context context, int resId) {
        int value = b0.b_2.b(context, resId);
        Class<ScrollView> scrollViewClass = ScrollbarAccess.scrollViewClass;
        try {
            // Any failure in the reflective reads or writes is swallowed and leaves the scrollbars
            // unchanged.
            Object scrollCache = ScrollbarAccess.scrollCacheField.get(view);
            ScrollbarAccess.setThickness(scrollCache, value);
            Object scrollBar = ScrollbarAccess.scrollBarField.get(view);
            // The same value is applied to both the scroll cache and the scroll bar.
            ScrollbarAccess.setThickness(scrollBar, value);
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps a [PollPost] API object to the domain-level [ConfigSnapshot].
     */
    @NotNull
    public static final ConfigSnapshot toPoll(@NotNull
    PollPost post) {
        String title = post.getTitle();
        String content = post.getBody();
        // A null body becomes an empty string, while a null title is passed on as it is.
        if (content == null)
            content = "";
        String content2 = content;
        ItemType pollType = toPollType(post.getType());
        boolean pin = post.getPinned();
        boolean hide = post.getHidden();
        boolean revealResults = post.getAnonymous();
        List<String> keywords = post.getTags();
        Set<Role> participants = post.getAudiences();
        List<MediaItem> mediaItems = post.getAttachments();
        // A null attachment list is replaced with the shared fallback list; labels and choices are
        // handled the same way below.
        List attachments = mediaItems == null ? qy.p_2.i : mediaItems;
        PollPost.Question pollQuestion = post.getQuestion();
        Element question = null;
        if (pollQuestion != null) {
            PollPost.Question.Mode questionType = pollQuestion.getKind();
            if (questionType != null) {
                // The switch map turns the kind's ordinal into a case number; any kind that maps
                // to another number leaves question null.
                switch (SwitchMaps.questionModeMap[questionType.ordinal()]) {
                    case 1:
                        {
                            String str = pollQuestion.getPrompt();
                            List<String> options = pollQuestion.getOptions();
                            List optionList = options == null ? qy.p_2.i : options;
                            // Multiple selection builds a multi-choice question with a fallback
                            // list as its fifth argument, while single selection passes null in
                            // that place.
                            if (pollQuestion.getMultiple()) {
                                question = new Element.Question.MultiChoiceQuestion((str == null ? "" : str), pollQuestion.getShuffled(), pollQuestion.getAllowComments(), optionList, qy.p_2.i, pollQuestion.getHidden(), pollQuestion.getVisible(), pollQuestion.getRequired());
                            } else {
                                question = new Element.Question.ChoiceQuestion((str == null ? "" : str), pollQuestion.getShuffled(), pollQuestion.getAllowComments(), optionList, null, pollQuestion.getHidden(), pollQuestion.getVisible(), pollQuestion.getRequired());
                            }
                        }
                        break;
                    case 2:
                        {
                            // A null hint becomes an empty string.
                            Element.Tag tag = new Element.Tag((pollQuestion.getHint() == null ? "" : pollQuestion.getHint()), true);
                            question = tag;
                        }
                        break;
                    case 3:
                        {
                            boolean enabled = pollQuestion.getEnabled();
                            Iterable entries = pollQuestion.getExtras();
                            List sectionEntries;
                            if (entries != null) {
                                ArrayList<KeyValue> mapped = new ArrayList<>(qy.i_2.L(entries, 10));
                                for (String it : (Iterable<String>) entries) {
                                    // Each extra string becomes a KeyValue with a null second
                                    // value, in the original order.
                                    mapped.add(new KeyValue(it, null));
                                }
                                sectionEntries = mapped;
                            } else {
                                sectionEntries = qy.p_2.i;
                            }
                            question = new Element.Section(enabled, sectionEntries);
                        }
                        break;
                    default:
                        question = null;
                }
            }
        }
        PollPost.Voting pollVoting = post.getVoting();
        Subscription.Detail billing = null;
        if (pollVoting != null) {
            boolean weighted = pollVoting.getMultiple();
            // Mask 1 makes both times use the system default zone.
            Date opens = AppHelpers.toDate$default(pollVoting.getStart(), null, 1);
            Date closes = AppHelpers.toDate$default(pollVoting.getEnd(), null, 1);
            Integer maxSelection = pollVoting.getCapacity();
            String strategy = pollVoting.getPrompt();
            Boolean isTimed = pollVoting.getVisible();
            int limit = pollVoting.getBound().count();
            List<ParcelableItem> groups = pollVoting.getChoices2();
            List infoItems = groups != null ? QuestionMapperKt.toInfoItems(groups) : null;
            Currency priceType = pollVoting.getCurrency();
            // The weight goes to minor units using this currency's code, so 12.5 with USD becomes
            // 1250. The currency's code is read here with no null check.
            billing = new Subscription.Detail(majorToMinor(pollVoting.getWeight(), priceType.getCurrencyCode()), priceType, infoItems, weighted, opens, closes, strategy, limit, maxSelection, isTimed, null, Boolean.FALSE);
        }
        PollPost.Reward pollReward = post.getReward();
        PriceRule.DetailedRule reward = pollReward != null ? pollReward.toModel() : null;
        List<String> labels = post.getLabels();
        List spreadsheet = labels == null ? qy.p_2.i : labels;
        Set<String> choices = post.getChoices();
        Set ocr = choices == null ? qy.r_2.i : choices;
        app.booking2.FeatureFlags paymentMethods = post.getSchedule();
        FeatureFlags common = null;
        if (paymentMethods != null) {
            boolean isCardEnabled = paymentMethods.isCardEnabled();
            boolean isBankEnabled = paymentMethods.isBankEnabled();
            boolean isCashEnabled = paymentMethods.isCashEnabled();
            boolean isOnlineEnabled = paymentMethods.isOnlineEnabled();
            // The four flags are copied in the order card, bank, cash, online; with no schedule,
            // common stays null.
            common = new FeatureFlags(isCardEnabled, isBankEnabled, isCashEnabled, isOnlineEnabled);
        }
        Boolean notify = post.getNotify();
        String expiry = post.getExpiry();
        return new ConfigSnapshot(title, content2, pollType, pin, hide, revealResults, keywords, participants, attachments, question, billing, reward, spreadsheet, ocr, common, notify, expiry);
    }

    /**
     * Maps API [PostType] enum to internal model [ItemType].
     */
    @NotNull
    public static final ItemType toPollType(@NotNull
    PollPost.PostType postType) {
        ItemType type;
        // Each listed constant maps one to one, with PAYMENT_REQUEST becoming PAYMENT_RQ; any
        // other constant throws NoWhenBranchMatchedException.
        switch (postType) {
            case EVENT:
                type = ItemType.EVENT;
                break;
            case BASIC:
                type = ItemType.BASIC;
                break;
            case VOTE:
                type = ItemType.VOTE;
                break;
            case SURVEY:
                type = ItemType.SURVEY;
                break;
            case PAYMENT_REQUEST:
                type = ItemType.PAYMENT_RQ;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return type;
    }

    /**
     * Formats [v] as a localized currency string using [code] (ISO 4217).
     */
    @NotNull
    public static final String formatCurrency(double v, @NotNull
    String code) {
        // The default locale decides symbol placement and separators, while the currency code sets
        // the symbol and fraction digits; 12.5 with "USD" in a US locale gives "$12.50".
        NumberFormat instance = NumberFormat.getCurrencyInstance();
        // Currency.getInstance throws IllegalArgumentException for a code it does not know; the
        // same holds in both unit converters.
        instance.setCurrency(Currency.getInstance(code));
        return instance.format(v);
    }

    /**
     * Converts a value in minor units (e.g., cents) to major units (e.g., dollars).
     */
    public static final double currencyMinorToMajor(int amount, @NotNull
    String code) {
        Currency currency = Currency.getInstance(code);
        int digits = currency.getDefaultFractionDigits();
        // With two fraction digits, 1999 becomes 19.99; JPY has zero digits, so the amount is
        // unchanged.
        return amount / Math.pow(10, digits);
    }

    /**
     * Converts an [ItemGroup] into a wrapped [PollContent] list.
     */
    @NotNull
    public static final PollContent toAnswers(@NotNull
    ItemGroup group) {
        Iterable entries = group.getEntries();
        ArrayList list = new ArrayList<>();
        for (Element it : (Iterable<Element>) entries) {
            // Each element is mapped with null and false as the extra arguments, in the group's
            // order.
            list.add(ApiMapperKt.mapContent(it, null, false));
        }
        return new PollContent(list);
    }

    /**
     * Converts a list of [Paragraph] into a list of [Record].
     */
    @NotNull
    public static final List<Record> toPollItems(@NotNull
    List<Paragraph> paragraphs, int userId, Integer postId) {
        // One Record is made per paragraph, in order.
        ArrayList<Record> records = new ArrayList<>(qy.i_2.L(paragraphs, 10));
        for (Paragraph it : paragraphs) {
            // Every record gets the same userId and postId, which may be null, and the twelfth
            // argument is always null.
            Record record = new Record(AppHelperKt.mapAction(it.getKind()), it.getText(), it.getFontFamily(), it.getColor(), it.getBackgroundColor(), it.getPadding(), it.getMargin(), it.getLanguage(), it.getScript(), it.getWeight(), it.getBold(), null, userId, postId, it.getAlignment(), it.getSize(), it.getUnderlined());
            records.add(record);
        }
        return records;
    }

    /**
     * Converts major currency units (dollars) to minor units (cents).
     */
    public static final int majorToMinor(double amount, @NotNull
    String code) {
        Currency currency = Currency.getInstance(code);
        int digits = currency.getDefaultFractionDigits();
        // The product is rounded to the nearest minor unit: with two fraction digits, 19.99
        // becomes 1999. The digit count comes from the currency, so a JPY amount is not scaled at
        // all.
        return ((int) Math.round(amount * Math.pow(10, digits)));
    }

    /**
     * Converts [Group2] into [PostDraft].
     */
    @NotNull
    public static final PostDraft toMemberModel(@NotNull
    Group2 group) {
        String popId = group.getId();
        String message = group.getDefaultName();
        String createdAt = group.getCustomName();
        boolean events = s4.b_2.e(group.getFavorite(), Boolean.TRUE);
        boolean keywords = group.isAdmin();
        boolean privacy = group.getArchived();
        boolean topics = group.isTreasurer();
        String roles = group.getDescription();
        DatedEntries dated = group.getDateRange();
        List<Question> questionEntries;
        List packages;
        // Questions are mapped only when the group has a date range that holds entries; otherwise
        // the fallback list is used.
        if (dated != null && (questionEntries = dated.getEntries()) != null) {
            packages = QuestionMapperKt.toModelQuestions(questionEntries);
        } else {
            packages = qy.p_2.i;
        }
        List<ItemType> sortedCart = group.getMembers();
        DatedEntries datedRange = group.getDateRange();
        Date date;
        org.threeten.bp.LocalDateTime timestamp;
        // The timestamp is the range's date read in the system default zone, or null when the
        // range or its date is absent.
        if (datedRange != null && (date = datedRange.getDate()) != null) {
            timestamp = AppHelpers.toOffsetDateTime(date);
        } else {
            timestamp = null;
        }
        boolean page = group.isPrivate();
        Set<String> tags = group.getTags();
        return new PostDraft(popId, message, createdAt, events, keywords, privacy, topics, roles, timestamp, packages, sortedCart, page, tags);
    }

    @NotNull
    public static final PostDraft toUserMember(@NotNull
    Conversation conversation) {
        String popId = conversation.getId();
        String message = conversation.getName();
        String createdAt = conversation.getNickname();
        boolean events = s4.b_2.e(conversation.getSoundsEnabled(), Boolean.TRUE);
        boolean keywords = conversation.isAdmin();
        boolean privacy = conversation.getMuted();
        // True only when the conversation's roles include TREASURER.
        boolean topics = conversation.getRoles().contains(Role.TREASURER);
        String roles = conversation.getAvatarUrl();
        Conversation.Preview preview = conversation.getPreview();
        List members;
        // A missing preview or a preview with no items both give the fallback list.
        if (preview == null || (members = preview.getItems()) == null) {
            members = qy.p_2.i;
        }
        List<ItemType> permissions = conversation.getPermissions();
        // With no preview, this field is null.
        org.threeten.bp.LocalDateTime payments = preview != null ? preview.getSource() : null;
        boolean conversationId = conversation.getArchived();
        Set<String> tags = conversation.getTags();
        return new PostDraft(popId, message, createdAt, events, keywords, privacy, topics, roles, payments, members, permissions, conversationId, tags);
    }

    @NotNull
    public static final Post.PostDetails toSortedCart(@NotNull
    GroupActivity activity, @NotNull
    List<Attachment> rows) {
        GroupActivityType type = activity.getType();
        Iterable userIds = activity.getUserIds();
        ArrayList<Attachment> matched = new ArrayList<>();
        // User ids are walked in order, and for each one the first row that passes the s4.b_2.e
        // test on its file name is taken. Ids with no match are skipped, a row can appear more
        // than once, and the cost grows with ids times rows.
        for (String userId : (Iterable<String>) userIds) {
            Attachment attachment = null;
            for (Attachment candidate : rows) {
                if (s4.b_2.e(candidate.getFileName(), userId)) {
                    attachment = candidate;
                    break;
                }
            }
            if (attachment != null)
                matched.add(attachment);
        }
        String text = activity.getText();
        return new Post.PostDetails(type, matched, text);
    }
}
