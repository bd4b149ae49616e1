/*
 * Wraps the horiz_separator layout, whose RelativeLayout root has no children that need binding,
 * so a binding holds only that root.
 */
package com.tornetor.TR_LIB.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornetor.TR_LIB.R;

public final class HorizSeparatorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private HorizSeparatorBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.horiz_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizSeparatorBinding bind(@NonNull View rootView) {
        // The runtime check turns a null root into a NullPointerException that names rootView,
        // despite the NonNull annotation, because annotations are not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a RelativeLayout; any other view type throws ClassCastException here.
        return new HorizSeparatorBinding((RelativeLayout) rootView);
    }
}
