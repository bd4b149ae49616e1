/*
 * Binds the score board row layout to typed fields. bind looks up each required child view by id
 * in a fixed order, and inflate inflates the row layout without a parent and hands its root to
 * bind. The first id that finds no view is turned into its resource name and thrown as a
 * NullPointerException, so a binding is built only when all fourteen child views exist. The root
 * view is cast to LinearLayout, so the layout's root has to be one.
 */
package com.tornetor.TR_LIB.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetor.TR_LIB.R;

/**
 * Binds one score board row: the deal label, a divider and one text and background pair per seat.
 */
public final class ScoreBoardRecyclerItemBinding implements ViewBinding {
    /**
     * The row's root, returned by getRoot; bind fills it by casting the view it is given to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bg1;

    @NonNull
    public final View bg2;

    @NonNull
    public final View bg3;

    @NonNull
    public final View bg4;

    @NonNull
    public final View bg5;

    @NonNull
    public final View bg6;

    @NonNull
    public final View divider1;

    @NonNull
    public final AppCompatTextView sbl1;

    @NonNull
    public final AppCompatTextView sbl2;

    @NonNull
    public final AppCompatTextView sbl3;

    @NonNull
    public final AppCompatTextView sbl4;

    @NonNull
    public final AppCompatTextView sbl5;

    @NonNull
    public final AppCompatTextView sbl6;

    @NonNull
    public final TextView tvDeal;

    /**
     * Private, so instances come only from bind, which has already checked that every view was
     * found.
     */
    private ScoreBoardRecyclerItemBinding(@NonNull LinearLayout rootView, @NonNull View bg1,
            @NonNull View bg2, @NonNull View bg3, @NonNull View bg4, @NonNull View bg5,
            @NonNull View bg6, @NonNull View divider1, @NonNull AppCompatTextView sbl1,
            @NonNull AppCompatTextView sbl2, @NonNull AppCompatTextView sbl3,
            @NonNull AppCompatTextView sbl4, @NonNull AppCompatTextView sbl5,
            @NonNull AppCompatTextView sbl6, @NonNull TextView tvDeal) {
        this.rootView = rootView;
        this.bg1 = bg1;
        this.bg2 = bg2;
        this.bg3 = bg3;
        this.bg4 = bg4;
        this.bg5 = bg5;
        this.bg6 = bg6;
        this.divider1 = divider1;
        this.sbl1 = sbl1;
        this.sbl2 = sbl2;
        this.sbl3 = sbl3;
        this.sbl4 = sbl4;
        this.sbl5 = sbl5;
        this.sbl6 = sbl6;
        this.tvDeal = tvDeal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the row is attached nowhere and its
     * root's layout parameters are not resolved against a parent.
     */
    @NonNull
    public static ScoreBoardRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.score_board_recycler_item, null, false));
    }

    /**
     * Throws NullPointerException naming the missing id if any required view is absent, and
     * ClassCastException if rootView is not a LinearLayout or a found view is not of its field's
     * type.
     */
    @NonNull
    public static ScoreBoardRecyclerItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below; the only
        // way to finish the block normally is the return at its end.
        missingId: {
            id = R.id.bg1;
            View bg1 = ViewBindings.findChildViewById(rootView, id);
            if (bg1 == null) {
                break missingId;
            }

            id = R.id.bg2;
            View bg2 = ViewBindings.findChildViewById(rootView, id);
            if (bg2 == null) {
                break missingId;
            }

            id = R.id.bg3;
            View bg3 = ViewBindings.findChildViewById(rootView, id);
            if (bg3 == null) {
                break missingId;
            }

            id = R.id.bg4;
            View bg4 = ViewBindings.findChildViewById(rootView, id);
            if (bg4 == null) {
                break missingId;
            }

            id = R.id.bg5;
            View bg5 = ViewBindings.findChildViewById(rootView, id);
            if (bg5 == null) {
                break missingId;
            }

            id = R.id.bg6;
            View bg6 = ViewBindings.findChildViewById(rootView, id);
            if (bg6 == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            // findChildViewById is generic, so this assignment casts the found view to
            // AppCompatTextView.
            id = R.id.sbl1;
            AppCompatTextView sbl1 = ViewBindings.findChildViewById(rootView, id);
            if (sbl1 == null) {
                break missingId;
            }

            id = R.id.sbl2;
            AppCompatTextView sbl2 = ViewBindings.findChildViewById(rootView, id);
            if (sbl2 == null) {
                break missingId;
            }

            id = R.id.sbl3;
            AppCompatTextView sbl3 = ViewBindings.findChildViewById(rootView, id);
            if (sbl3 == null) {
                break missingId;
            }

            id = R.id.sbl4;
            AppCompatTextView sbl4 = ViewBindings.findChildViewById(rootView, id);
            if (sbl4 == null) {
                break missingId;
            }

            id = R.id.sbl5;
            AppCompatTextView sbl5 = ViewBindings.findChildViewById(rootView, id);
            if (sbl5 == null) {
                break missingId;
            }

            id = R.id.sbl6;
            AppCompatTextView sbl6 = ViewBindings.findChildViewById(rootView, id);
            if (sbl6 == null) {
                break missingId;
            }

            id = R.id.tvDeal;
            TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
            if (tvDeal == null) {
                break missingId;
            }

            // This cast is why the layout's root must be a LinearLayout.
            return new ScoreBoardRecyclerItemBinding((LinearLayout) rootView, bg1, bg2, bg3, bg4,
                    bg5, bg6, divider1, sbl1, sbl2, sbl3, sbl4, sbl5, sbl6, tvDeal);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
