/*
 * Holds typed references to the dialog's root LinearLayout and its four required child views.
 * bind() looks up each child by id in turn, and if one is missing it breaks out of the labelled
 * block and throws a NullPointerException naming that id, so a binding is returned only when all
 * four were found.
 */
package com.tornetor.TR_LIB.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetor.TR_LIB.R;

/**
 * Binds dialog_generic_game_room, also where fragment_game includes it (reshuffle_view).
 */
public final class DialogGenericGameRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogMsgTv;

    @NonNull
    public final TextView headerTv;

    @NonNull
    public final AppCompatTextView okBtn;

    @NonNull
    public final AppCompatImageView popUpCloseBtn;

    private DialogGenericGameRoomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogMsgTv,
            @NonNull TextView headerTv, @NonNull AppCompatTextView okBtn,
            @NonNull AppCompatImageView popUpCloseBtn) {
        this.rootView = rootView;
        this.dialogMsgTv = dialogMsgTv;
        this.headerTv = headerTv;
        this.okBtn = okBtn;
        this.popUpCloseBtn = popUpCloseBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGenericGameRoomBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, after a break, it names the view that was missing.
        missingId: {
            id = R.id.dialog_msg_tv;
            // Searches below the root only, so the root's own id is never matched.
            TextView dialogMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogMsgTv == null) {
                break missingId;
            }

            id = R.id.header_tv;
            TextView headerTv = ViewBindings.findChildViewById(rootView, id);
            if (headerTv == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.popUpCloseBtn;
            AppCompatImageView popUpCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (popUpCloseBtn == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type fails here with
            // ClassCastException.
            return new DialogGenericGameRoomBinding((LinearLayout) rootView, dialogMsgTv, headerTv,
                    okBtn, popUpCloseBtn);
        }
        // Example: if header_tv is absent, the block stops at the second lookup and the message
        // carries header_tv's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
