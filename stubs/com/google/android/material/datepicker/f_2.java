// A static helper that the shrunken build keeps in Material's datepicker package: inflates a layout
// with the LayoutInflater of the given view's context.
package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class f_2 {
    private f_2() {}

    /** LayoutInflater.from(view.getContext()).inflate(resource, root, attachToRoot) */
    public static View a(View view, int resource, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(view.getContext()).inflate(resource, root, attachToRoot);
    }
}
