/*
 * Numbers TagsAdapter.ViewMode constants by ordinal for a switch. Only INPUT gets a number, 1, and
 * every other mode stays 0.
 */
package app.tags;

import com.cydador.android.core.ui.views.tags.TagsAdapter;

public final class TagsStateSwitchMap {
    // Ordinal lookup table used by switches over TagListItem.ViewType (TagsAdapter.ViewMode)
    public static final int[] $SwitchMap$com$cydador$android$core$ui$views$tags$TagListItem$ViewType = new int[TagsAdapter.ViewMode.values().length];

    static {
        // The table is filled when the class loads, so the index follows INPUT's current ordinal
        // even if the constants are reordered.
        $SwitchMap$com$cydador$android$core$ui$views$tags$TagListItem$ViewType[TagsAdapter.ViewMode.INPUT.ordinal()] = 1;
    }
}
