/*
 * Static helpers for the app's entry, date, drawable, indicator and download code. They map stored
 * entry data to display items with reference lookup, convert between java.util.Date and threeten
 * date-time values in the system default zone or UTC, tint drawables and set compound drawables on
 * TextViews, compute indicator offsets, and name, rewrite and delete per-job files under a base
 * directory. Methods with a $default suffix take a bit mask whose set bits replace the matching
 * arguments with fixed values before the real work runs. No state is kept between calls.
 */
package app.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import app.booking2.ReferenceItem;

import app.drawer.ApiMapperKt;

import app.event.Reference;

import app.model7.Conversation;

import entries.EntryItem;

import entrydata.EntryData;

import linked.LinkedContent;

import linkeditems.LinkedContentItem;

import mapping.ReferenceMappers;

import references.ReferenceConverters;

import app.ui2.ViewUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;

public class AppHelpers {

    /**
     * Maps an [EntryData] to an [EntryItem]; the reference is resolved from [referenceMap]
     * when possible, otherwise with the default converter.
     */
    public static EntryItem toEntryItem$default(EntryData entry, Map referenceMap, Conversation conversation, int mask) {
        // Stays null when the entry has no reference, so the EntryItem is then built without one.
        ReferenceItem referenceItem = null;
        // Bit 1 of mask discards referenceMap, so the reference always goes through the default
        // converter.
        Map references = (mask & 1) != 0 ? null : referenceMap;
        LinkedContent linkedContent = entry.linkedContent;
        LinkedContentItem linkedItem = linkedContent != null ? ApiMapperKt.toLinkedContentItem(linkedContent) : null;
        // The map lookup is tried only when both a map and a reference exist.
        if (references != null && entry.reference != null) {
            referenceItem = ReferenceMappers.toItem(entry.reference, references);
        }
        // Also reached when the map lookup ran but returned null, so a reference missing from the
        // map still gets an item from the default converter.
        if (referenceItem == null) {
            Reference reference = entry.reference;
            if (reference != null) {
                referenceItem = ReferenceConverters.toItem$default(reference, null, 1);
            }
        }
        // Fields are copied straight from the entry; only the linked content and the reference are
        // converted, and the last argument is always null.
        return new EntryItem(entry.id, entry.position, entry.startDate, entry.endDate, entry.title, entry.description, entry.state, entry.label, linkedItem, entry.tagIds, entry.updatedAt, entry.details, referenceItem, entry.note, null);
    }

    @NotNull
    public static final String formatDateIso(@NotNull Date date) {

        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII. The JVM default time zone decides the day, so the same
        // instant can give a different date string on devices in different zones.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return fmt.format(date);

    }

    @NotNull
    public static final m00.p_2 toZonedDateTime(@NotNull Date date) {
        m00.d_2 instant = m00.d_2.G(date.getTime());
        // The zone is always "UTC" here, unlike the conversions further down, which use the system
        // default zone.
        return m00.p_2.d0(instant, m00.m_2.C("UTC"));

    }

    /** tintDrawableRes under the name the post details screen calls it by. */
    public static void tintDrawable(@NotNull Drawable drawable, @NotNull Context context, int colorRes) {
        tintDrawableRes(drawable, context, colorRes);
    }

    public static final Drawable loadDrawable(int resId, @NotNull Resources res) {
        return v1.f_2.a(res, resId, null);
    }

    /**
     * Sets the color of the text cursor (caret) in [TextView] via reflection.
     */
    public static final void setCursorTint(@NotNull TextView view, int color) {
        try {
            // Access internal mCursorDrawableRes
            Class<?> textViewClass = TextView.class;
            // getDeclaredField throws when TextView has no such private field on the running
            // platform; the catch below then ends the method with the cursor unchanged.
            Field cursorResField = textViewClass.getDeclaredField("mCursorDrawableRes");
            cursorResField.setAccessible(true);
            // This is the resource id of the cursor drawable the view uses now, so the tinted copy
            // keeps its shape.
            int cursorRes = cursorResField.getInt(view);

            // Get mEditor field
            Class<?> editorParent = TextView.class;
            Field editorField = editorParent.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(view);

            // Load and colorize cursor drawable
            Context context = view.getContext();
            Object lock = b0.b_2.a;
            // If this returns null, the next line throws and the catch leaves the cursor as it
            // was.
            Drawable drawable = b0.b_2.c_2.b(context, cursorRes);

            // SRC_IN keeps the drawable's alpha shape and replaces its colours with color.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // The editor holds two cursor drawables; both get the tinted drawable
            Drawable[] drawables = new Drawable[]{drawable, drawable};

            // Set mCursorDrawable field in mEditor
            Class<?> editorClass = editor.getClass();
            // getDeclaredField only looks at the editor's own runtime class, not its superclasses,
            // so a field declared elsewhere makes this throw and nothing is set.
            Field cursorField = editorClass.getDeclaredField("mCursorDrawable");
            cursorField.setAccessible(true);
            cursorField.set(editor, drawables);
        } catch (Exception ignored) {
            // On failure, silently ignore
        }
    }

    public static final void deleteCachedFiles(int jobId, @NotNull String basePath) {
        try {
            File mgrDir = new File(basePath);
            // A missing directory is not an error; there is simply nothing to delete.
            if (!mgrDir.exists()) return;
            File[] files = mgrDir.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read.
            if (files == null) return;
            // Matches are collected first and deleted in a second pass, so the directory listing
            // is not changed while it is being scanned.
            List<File> matched = new ArrayList<>();
            for (File file : files) {
                String name = yy.b_2.s(file);
                // The dot after jobId matches the names built by sliceFileName and metaFileName;
                // for job 7 these are "7.3.data" and "7.meta.data".
                if (iz.h_2.z(name, jobId + ".", false, 2)) {
                    matched.add(file);
                }
            }
            for (File file : matched) {
                // The result of delete is ignored, and any exception is swallowed below, so a
                // partial cleanup is silent.
                if (file.exists()) file.delete();
            }
        } catch (Exception ignored) { }
    }

    public static int getPageSpacing(gv.a_2 indicator, int page) {
        // A null indicator gives 0 rather than throwing.
        if (indicator == null) return 0;

        // Horizontal layouts take the start offset and the rest take the end offset, so the two
        // results include different extra fields (c or d).
        if (indicator.b() == gv.b_2.HORIZONTAL) {
            return getStartOffset(indicator, page);
        } else {
            return getEndOffset(indicator, page);
        }
    }

    @NotNull
    public static final String sliceFileName(int jobId, int slice, @NotNull String basePath) {
        // Example: jobId 7, slice 3 and basePath "/cache" give "/cache/7.3.data".
        return basePath + "/" + jobId + "." + slice + ".data";
    }

    public static int getPositionOffset(@NotNull gv.a_2 indicator, int position) {
        int count = indicator.o;
        int size = indicator.a;
        int spacing = indicator.g;
        int padding = indicator.b;
        int acc = 0;
        for (int index = 0; index < count; index++) {
            // Integer division, so an odd spacing loses its remainder: 9 gives 4.
            int halfSpacing = spacing / 2;
            // For index 0, acc is 0, so size 10 and spacing 8 give 10 + 4 + 0 = 14.
            int pos = size + halfSpacing + acc;
            // Returns as soon as the loop reaches position; a position outside 0 to count-1 falls
            // through to the total below.
            if (position == index) return pos;

            acc = androidx.appcompat.widget.e_2.a(size, padding, halfSpacing, pos);
        }
        // For DROP, twice size is added to the running total.
        return indicator.a() == dv.a_2.DROP ? acc + size * 2 : acc;
    }

    @NotNull
    public static final String metaFileName(int jobId, @NotNull String basePath) {
        return basePath + "/" + jobId + ".meta.data";
    }

    /**
     * Builds a server request covering the whole range of the given download.
     * @param download The download object.
     * @param method HTTP method of the request.
     * @return The request configured from the download.
     */
    @NotNull
    public static final aw.e_2.c_2 buildRequest(@NotNull rv.a_2 download, String method) {
        // Both ends are -1 and the mask is 16, so the type becomes 1, the method passes through
        // unchanged, and the Range header comes out as "bytes=0-", that is, from the first byte to
        // the end.
        return buildRequest$default(download, -1L, -1L, method, 0, 16);
    }

    public static aw.e_2.c_2 buildRequest$default(rv.a_2 download, long rangeStart, long rangeEnd, String method, int type, int mask) {
        // Bits 2 and 4 force the range ends to -1, bit 8 forces "GET", and bit 16 forces type 1.
        if ((mask & 2) != 0) {
            rangeStart = -1L;
        }
        if ((mask & 4) != 0) {
            rangeEnd = -1L;
        }
        String requestMethod = (mask & 8) != 0 ? "GET" : method;
        int requestType = (mask & 0x10) != 0 ? 1 : type;
        // -1 is the sentinel for an open end. rangeStart 100 and rangeEnd 199 give
        // "bytes=100-199"; rangeStart -1 and rangeEnd 499 give "bytes=0-499".
        long start = rangeStart == -1L ? 0L : rangeStart;
        String end = rangeEnd == -1L ? "" : String.valueOf(rangeEnd);
        Map headers = download.k();
        // Headers are copied into a new map, so the Range header is not put into the download's
        // own map; the copy keeps insertion order, and a key spelled exactly "Range" is
        // overwritten.
        Map requestHeaders = new LinkedHashMap<>(headers);
        requestHeaders.put("Range", "bytes=" + start + "-" + end);
        return new aw.e_2.c_2(download.getId(), download.getUrl(), requestHeaders, download.v0(), aw.h_2.l(download.v0()),
                download.getTag(), download.c(), requestMethod, download.getExtras(), false, "", requestType);
    }

    public static aw.e_2.c_2 buildRequest$default(rv.a_2 download, String method, int mask) {
        // Bit 2 replaces method with "GET"; the full-range request is then built as above.
        return buildRequest(download, (mask & 2) != 0 ? "GET" : method);
    }

    public static int getStartOffset(gv.a_2 indicator, int position) {
        if (indicator == null) return 0;

        // Horizontal layouts use the per-position offset here. Otherwise the offset is a, tripled
        // for DROP: a = 10 gives 30.
        int offset = indicator.b() == gv.b_2.HORIZONTAL
                ? getPositionOffset(indicator, position)
                : indicator.a * (indicator.a() == dv.a_2.DROP ? 3 : 1);

        // c is added in both branches.
        return offset + indicator.c;
    }

    public static int getEndOffset(gv.a_2 indicator, int position) {
        if (indicator == null) return 0;

        // This mirrors getStartOffset with the branches swapped and d added instead of c.
        int offset = indicator.b() == gv.b_2.HORIZONTAL
                ? indicator.a * (indicator.a() == dv.a_2.DROP ? 3 : 1)
                : getPositionOffset(indicator, position);

        return offset + indicator.d;
    }

    public static final void writeMetaSize(int jobId, int size, String basePath) {
        try {
            String pathForm = metaFileName(jobId, basePath);
            long value = size;
            File f = aw.h_2.i(pathForm);
            // The meta file is only rewritten, never created, so a missing file leaves nothing
            // written.
            if (!f.exists()) return;
            RandomAccessFile raf = new RandomAccessFile(f, "rw");
            try {
                raf.seek(0L);
                // Truncating before writeLong leaves the file exactly eight bytes long, holding
                // the size as a big-endian long widened from the int argument.
                raf.setLength(0L);
                raf.writeLong(value);
            } catch (Exception e) {
            } finally {
                // The finally block closes the file even when a write fails; that failure and any
                // failure to open are swallowed.
                raf.close();
            }
        } catch (Exception e) {
        }
    }

    public static void setDrawables(TextView view, @DrawableRes int start,
                                    @DrawableRes int top,
                                    @DrawableRes int end,
                                    @DrawableRes int bottom,
                                    Integer tint, int mask) {
        // Mask bits 1, 2, 4 and 8 zero the start, top, end and bottom ids, and bit 16 drops the
        // tint.
        start = (mask & 1) != 0 ? 0 : start;
        top = (mask & 2) != 0 ? 0 : top;
        end = (mask & 4) != 0 ? 0 : end;
        bottom = (mask & 8) != 0 ? 0 : bottom;
        tint = (mask & 16) != 0 ? null : tint;
        if (tint == null) {
            // An id of 0 means no drawable on that side. This call takes left, top, right and
            // bottom, so start and end are placed as left and right.
            view.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
            return;
        }

        Integer[] resIds = {start, top, end, bottom};
        List<Drawable> drawables = new ArrayList<>(4);
        // A null is added for each 0 id, so the four list slots stay aligned with start, top, end
        // and bottom.
        for (int index = 0; index < 4; index++) {
            int resId = resIds[index];
            Drawable drawable = null;
            if (resId != 0) {
                Resources resources = view.getResources();
                ThreadLocal<TypedValue> typedValueCache = c0.e_2.a;
                drawable = resources.getDrawable(resId, null);
                if (drawable != null) {
                    // SRC_ATOP paints the tint colour only where the drawable already has pixels.
                    drawable.setColorFilter(d0.a_2.a(b0.b_2.b(view.getContext(), tint), androidx.core.graphics.BlendModeCompat.SRC_ATOP));
                }
            }
            drawables.add(drawable);
        }

        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawables.get(0), drawables.get(1), drawables.get(2), drawables.get(3)
        );
    }

    public static void setEndIcon(TextView view, int iconRes, Integer tintRes, boolean clickable, int mask) {
        // Bit 4 of mask forces clickable to true.
        clickable = (mask & 4) != 0 ? true : clickable;

        Context ctx = view.getContext();
        Drawable drawable = g.b_2.b(ctx, iconRes);
        Drawable right = null;

        // The icon is shown only when clickable; otherwise right stays null and the end icon is
        // removed.
        if (clickable) {
            right = drawable;
        }
        if (tintRes != null && right != null) {
            tintDrawableRes(right, ctx, tintRes);
        }

        // Left, top and bottom are passed as null, so any drawables already on those sides are
        // cleared too.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);

    }

    public static final void setEndIconTinted(@NotNull TextView view, @DrawableRes int iconRes,
                                              Integer tintRes, boolean show) {
        // The drawable is loaded only when it will be shown.
        Drawable icon = show ? g.b_2.b(view.getContext(), iconRes) : null;

        if (tintRes != null && icon != null)
            tintDrawableRes(icon, view.getContext(), tintRes);
        // As in setEndIcon, the other three sides are cleared.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    public static void setEndIconTintedOptional(TextView view, int iconRes, Integer tintRes, boolean show, int mask) {
        // Bit 2 drops the tint and bit 4 forces the icon to show.
        if ((mask & 2) != 0) {
            tintRes = null;
        }
        if ((mask & 4) != 0) {
            show = true;
        }
        setEndIconTinted(view, iconRes, tintRes, show);
    }

    public static final void setTextFromResource(@NotNull TextView view, @NotNull Context context, @NotNull String name) {
        // getIdentifier returns 0 when no string resource has this name in the app's package.
        int res = context.getResources().getIdentifier(name, "string", context.getPackageName());

        // An unknown name hides the view completely instead of leaving stale text in it.
        if (res == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(res);
            ViewUtils.setVisibleOrGone(view, false, 1);
        }
    }

    public static final void tintDrawableRes(@NotNull Drawable icon, @NotNull Context context, int tintRes) {
        // tintRes is a resource id that is resolved to a colour before it is applied.
        applyTint(icon, b0.b_2.b(context, tintRes));
    }

    public static final void applyTint(@NotNull Drawable drawable, @ColorInt int color) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        drawable.mutate().setTint(color);
    }

    /**
     * The moment that dateTime names in the system default zone.
     */
    public static final Date toDate(@NotNull org.threeten.bp.LocalDateTime dateTime) {
        // threeten's atZone moves a time that falls in a daylight-saving gap later by the gap's
        // length, and uses the earlier offset in an overlap.
        return org.threeten.bp.DateTimeUtils.toDate(dateTime.atZone(org.threeten.bp.ZoneId.systemDefault()).toInstant());
    }

    public static final Date toDate(@NotNull org.threeten.bp.LocalDate localDate, boolean last) {
        Date date;
        // Without last, the time is midnight in the system default zone, adjusted past a gap.
        // With last, LocalTime.MAX is used and no gap adjustment is made.
        if (!last) {
            m00.m_2 zone = m00.m_2.G();
            org.threeten.bp.LocalDateTime dateTime = org.threeten.bp.LocalDateTime.of(localDate, org.threeten.bp.LocalTime.MIDNIGHT);
            // Moves past a daylight-saving gap in the system zone
            if (!(zone instanceof m00.n_2)) {
                r00.b_2 transition = zone.B().b(dateTime);
                if (transition != null && transition.d()) {
                    dateTime = transition.b();
                }
            }
            long millis = m00.p_2.c0(dateTime, zone).L().O();
            date = new Date(millis);
        } else {
            // LocalTime.MAX is 23:59:59.999999999, the last moment of the day.
            org.threeten.bp.LocalTime time = org.threeten.bp.LocalTime.MAX;
            m00.m_2 zone = m00.m_2.G();
            long millis = m00.p_2.c0(org.threeten.bp.LocalDateTime.of(localDate, time), zone).L().O();
            date = new Date(millis);
        }
        return date;
    }

    public static Date toDate$default(org.threeten.bp.LocalDate localDate, boolean last, int mask) {
        // Bit 1 of mask selects the start of the day.
        return toDate(localDate, (mask & 1) != 0 ? false : last);
    }

    public static Date toDate$default(org.threeten.bp.LocalDateTime dateTime, m00.m_2 zoneId, int mask) {
        // Bit 1 replaces zoneId with the zone from m00.m_2.G(); toPoll passes null with bit 1 set,
        // so its null zone is never used.
        m00.m_2 zone = (mask & 1) != 0 ? m00.m_2.G() : zoneId;
        return new Date(m00.p_2.c0(dateTime, zone).L().O());
    }

    @NotNull
    public static final List<String> toStringList(@NotNull JSONArray array) throws JSONException {
        // Order is kept, and an empty array gives an empty list.
        List<String> list = new ArrayList<>();
        int index = 0;
        int length = array.length();
        while (index < length) {
            list.add(array.getString(index));
            ++index;
        }
        return list;
    }

    /**
     * Converts a [Date] to a local date in the system's default time zone.
     *
     * The epoch milliseconds of the provided [Date] are interpreted in the system's
     * default time zone and the date part is returned.
     */
    public static final org.threeten.bp.LocalDate toLocalDateTime(@NotNull Date date) {
        m00.d_2 instant = m00.d_2.G(date.getTime());
        m00.m_2 zone = m00.m_2.G();
        return m00.p_2.d0(instant, zone).i.toLocalDate();
    }

    @NotNull
    public static final org.threeten.bp.LocalDateTime toOffsetDateTime(@NotNull Date date) {
        m00.d_2 instant = m00.d_2.G(date.getTime());
        m00.m_2 zone = m00.m_2.G();
        return m00.p_2.d0(instant, zone).i;
    }

}
