/*
 * Holds a LinearLayout root with a SwitchCompat and two TagsListViews taken from the constructor;
 * getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.viewbinding.BindingHolder;

import com.cydador.android.core.ui.views.tags.TagsListView;

public final class SwitchTagsBinding implements BindingHolder {

    public final LinearLayout root;
    /**
     * tagsList is the second argument and extraTagsList the last, and both are TagsListView.
     * Swapping those two arguments still compiles and silently exchanges the lists.
     */
    public final TagsListView tagsList;
    public final SwitchCompat switchView;
    public final TagsListView extraTagsList;

    public SwitchTagsBinding(LinearLayout root,
                             TagsListView tagsList,
                             LinearLayout container,
                             TextView textView,
                             View view,
                             SwitchCompat switchView,
                             TagsListView extraTagsList) {
        this.root = root;
        this.tagsList = tagsList;
        this.switchView = switchView;
        this.extraTagsList = extraTagsList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
