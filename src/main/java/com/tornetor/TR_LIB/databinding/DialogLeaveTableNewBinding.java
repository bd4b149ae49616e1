/*
 * Holds typed references to the leave-table dialog's root LinearLayout and its five required
 * children: message and header text, no and yes buttons, and a close image. bind() checks them in
 * the order message, header, no, close, yes, and stops at the first one that is missing. The id of
 * that view is then turned into its resource name for the thrown NullPointerException, so no
 * partly filled binding is ever returned.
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
 * Binds dialog_leave_table_new, also where fragment_game includes it (search_table_view).
 */
public final class DialogLeaveTableNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogMsgTv;

    @NonNull
    public final TextView headerTv;

    @NonNull
    public final AppCompatTextView noBtn;

    @NonNull
    public final AppCompatImageView popUpCloseBtn;

    @NonNull
    public final AppCompatTextView yesBtn;

    private DialogLeaveTableNewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogMsgTv,
            @NonNull TextView headerTv, @NonNull AppCompatTextView noBtn,
            @NonNull AppCompatImageView popUpCloseBtn, @NonNull AppCompatTextView yesBtn) {
        this.rootView = rootView;
        this.dialogMsgTv = dialogMsgTv;
        this.headerTv = headerTv;
        this.noBtn = noBtn;
        this.popUpCloseBtn = popUpCloseBtn;
        this.yesBtn = yesBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLeaveTableNewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so the code after the block always reports the view
        // that broke out.
        missingId: {
            id = R.id.dialog_msg_tv;
            TextView dialogMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogMsgTv == null) {
                break missingId;
            }

            id = R.id.header_tv;
            TextView headerTv = ViewBindings.findChildViewById(rootView, id);
            if (headerTv == null) {
                break missingId;
            }

            // From here on this layout differs from the generic dialog: it needs a no and a yes
            // button instead of one ok button.
            id = R.id.no_btn;
            AppCompatTextView noBtn = ViewBindings.findChildViewById(rootView, id);
            if (noBtn == null) {
                break missingId;
            }

            id = R.id.popUpCloseBtn;
            AppCompatImageView popUpCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (popUpCloseBtn == null) {
                break missingId;
            }

            id = R.id.yes_btn;
            AppCompatTextView yesBtn = ViewBindings.findChildViewById(rootView, id);
            if (yesBtn == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; the root must be a LinearLayout or
            // the cast throws ClassCastException.
            return new DialogLeaveTableNewBinding((LinearLayout) rootView, dialogMsgTv, headerTv,
                    noBtn, popUpCloseBtn, yesBtn);
        }
        // Example: a layout with every view except yes_btn passes four checks, then fails here
        // naming yes_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
