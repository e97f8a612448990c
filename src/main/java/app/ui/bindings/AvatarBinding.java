/*
 * Holds a FrameLayout root and the NamedAvatarView inside it, both set once by the constructor;
 * getRoot hands back the FrameLayout for the host to attach.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;

import com.cydador.android.core.ui.views.avatar.NamedAvatarView;

import binding.BindingHolder;

public final class AvatarBinding implements BindingHolder {

    public final FrameLayout root;

    public final NamedAvatarView avatar;

    public AvatarBinding(FrameLayout root, NamedAvatarView avatar) {
        this.root = root;
        this.avatar = avatar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
