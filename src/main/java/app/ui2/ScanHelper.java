package app.ui2;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.chat.model.GroupActivity;
import app.event.MediaItem;
import app.event.Rating;
import app.model8.Selection;
import app.pay.view.SettingsView;

/**
 * Room column converters read from JSON text, one instance per column kind as the DAOs create them:
 * 6 a chat message's status (GroupActivity), 7 a post's links (media items). A null or blank
 * column reads back as null. Kind 14 is the poll vote view's states (the dispatch methods).
 */
public final class ScanHelper {

    public final int kind;

    public ScanHelper(int kind) {
        this.kind = kind;
    }

    public GroupActivity toGroupActivity(String json) {
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, GroupActivity.class);
    }

    public List<MediaItem> toMediaItems(String json) {
        return json == null || json.isEmpty() ? null
                : new Gson().<List<MediaItem>>fromJson(json, new TypeToken<List<MediaItem>>() {}.getType());
    }

    public String fromMediaItems(List<MediaItem> items) {
        return items == null ? null : new Gson().toJson(items);
    }

    /** Kind 9: a post's reaction, stored by its Rating constant name. */
    public Rating toReaction(String value) {
        return value == null || value.isEmpty() ? null : Rating.valueOf(value);
    }
    /**
     * Kind 14, an open poll she can vote on: the options to pick (a checklist's boxes or the
     * single choices), then the close action (dispatchStatus).
     */
    public void dispatchOutcome(SettingsView view, Selection.MultiSelection state, boolean enabled, boolean isClosed) {
        if (state instanceof Selection.MultiSelection.MultiList) {
            view.showBankAccount((Selection.MultiSelection.MultiList) state, enabled, isClosed, true);
        } else {
            view.showCard((Selection.MultiSelection.MultiChoice) state, enabled, isClosed);
        }
        dispatchStatus(view, state, isClosed);
    }

    /** Kind 14, a view that can't vote: a closed poll says so; an open one shows its results. */
    public void dispatchState(SettingsView view, Selection.MultiSelection state, boolean enabled, boolean isClosed) {
        if (isClosed) {
            view.setEditable(state instanceof Selection.MultiSelection.MultiList);
        } else {
            view.showWallet(state);
        }
    }

    /**
     * Kind 14, a poll closed or already voted on: the options give way to the button that says
     * which (closed, or already voted) and opens the results.
     */
    public void dispatchItem(SettingsView view, Selection.MultiSelection state, boolean enabled, boolean isClosed) {
        boolean checklist = state instanceof Selection.MultiSelection.MultiList;
        if (isClosed) {
            view.setLoading(checklist);
        } else {
            view.setVisibility2(checklist, enabled);
        }
    }

    /** Kind 14: the close action, offered while the poll is open and its selection is checked. */
    public void dispatchStatus(SettingsView view, Selection.MultiSelection state, boolean isClosed) {
        view.setButtonsEnabled(!isClosed && state.isChecked(), state instanceof Selection.MultiSelection.MultiList);
    }
}
