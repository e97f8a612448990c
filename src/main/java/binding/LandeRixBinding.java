package binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import contentbinding.ProfileMembersContentBinding;

/**
 * The members step of profile creation (layout fragment_create_cydador_profile_members): the
 * scrolling root and its content, as CreateCydadorLandeRixFragment binds them.
 */
public final class LandeRixBinding implements x1.a_2 {
    public final NestedScrollView root;
    public final ProfileMembersContentBinding content;
    public final NestedScrollView scrollView;

    public LandeRixBinding(NestedScrollView root, ProfileMembersContentBinding content, NestedScrollView scrollView) {
        this.root = root;
        this.content = content;
        this.scrollView = scrollView;
    }

    @Override
    public View a() {
        return root;
    }
}
