/*
 * Wraps the lobby_bottom_instruction_layout, whose LinearLayout root is the only view this binding
 * keeps.
 */
package com.tornetor.TR_LIB.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornetor.TR_LIB.R;

public final class LobbyBottomInstructionLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LobbyBottomInstructionLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LobbyBottomInstructionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LobbyBottomInstructionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lobby_bottom_instruction_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds any view with a LinearLayout root, with no child lookups, so the layout can change its
     * children without affecting this method.
     */
    @NonNull
    public static LobbyBottomInstructionLayoutBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail at once with a NullPointerException naming
        // rootView, because the NonNull annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout throws ClassCastException at this cast.
        return new LobbyBottomInstructionLayoutBinding((LinearLayout) rootView);
    }
}
