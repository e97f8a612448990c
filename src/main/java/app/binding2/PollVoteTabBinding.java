/*
 * Holds the views of a poll tab, handed in by its caller: a title input, two tag lists for options
 * and tags, a settings header and container holding six switches, a nested container for the
 * checklist settings, and a separator view. It does no lookup and keeps no state beyond these
 * references, and getRoot returns the linear root. Three of the fields are LinearLayout, which
 * keeps the root apart from the two settings containers only by argument order.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import com.cydador.android.core.ui.edittext.UnfocusableEditText;
import com.cydador.android.core.ui.views.tags.TagsListView;

/**
 * Views that PollVoteTabFragment looks up and hands in.
 */
public final class PollVoteTabBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout checklistSettingsContainer;

    @NonNull
    public final TagsListView optionsList;

    @NonNull
    public final SwitchCompat settingAllowMultipleVotes;

    @NonNull
    public final SwitchCompat settingChecklist;

    @NonNull
    public final SwitchCompat settingChecklistRegression;

    @NonNull
    public final SwitchCompat settingChecklistView;

    @NonNull
    public final SwitchCompat settingPublished;

    @NonNull
    public final SwitchCompat settingShowVotes;

    @NonNull
    public final View settingTagsSeparator;

    @NonNull
    public final LinearLayout settingsContainer;

    @NonNull
    public final TextView settingsHeader;

    @NonNull
    public final TagsListView tagsList;

    @NonNull
    public final UnfocusableEditText title;

    /**
     * Fourteen parameters, six of them SwitchCompat and two TagsListView, so a caller that swaps
     * same-typed arguments still compiles; each field is set from the parameter of the same name.
     */
    public PollVoteTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checklistSettingsContainer, @NonNull TagsListView optionsList, @NonNull SwitchCompat settingAllowMultipleVotes, @NonNull SwitchCompat settingChecklist, @NonNull SwitchCompat settingChecklistRegression, @NonNull SwitchCompat settingChecklistView, @NonNull SwitchCompat settingPublished, @NonNull SwitchCompat settingShowVotes, @NonNull View settingTagsSeparator, @NonNull LinearLayout settingsContainer, @NonNull TextView settingsHeader, @NonNull TagsListView tagsList, @NonNull UnfocusableEditText title) {
        this.rootView = rootView;
        this.checklistSettingsContainer = checklistSettingsContainer;
        this.optionsList = optionsList;
        this.settingAllowMultipleVotes = settingAllowMultipleVotes;
        this.settingChecklist = settingChecklist;
        this.settingChecklistRegression = settingChecklistRegression;
        this.settingChecklistView = settingChecklistView;
        this.settingPublished = settingPublished;
        this.settingShowVotes = settingShowVotes;
        this.settingTagsSeparator = settingTagsSeparator;
        this.settingsContainer = settingsContainer;
        this.settingsHeader = settingsHeader;
        this.tagsList = tagsList;
        this.title = title;
    }

    /**
     * The class implements no interface, so getRoot overrides nothing and is reached only by
     * callers that know this type.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
