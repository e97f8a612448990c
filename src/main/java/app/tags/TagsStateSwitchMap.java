package app.tags;

import com.cydador.android.core.ui.views.tags.TagListItem;

public final class TagsStateSwitchMap {
    // Ordinal lookup table used by switches over TagListItem.ViewType
    public static final int[] $SwitchMap$com$cydador$android$core$ui$views$tags$TagListItem$ViewType = new int[TagListItem.ViewType.values().length];

    static {
        // Only INPUT maps to case 1. Every other view type stays 0.
        $SwitchMap$com$cydador$android$core$ui$views$tags$TagListItem$ViewType[TagListItem.ViewType.INPUT.ordinal()] = 1;
    }
}
