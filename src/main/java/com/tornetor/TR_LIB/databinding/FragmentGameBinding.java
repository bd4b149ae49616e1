/*
 * bind() finds the two included layouts by their include ids, then passes each found view to that
 * layout's own bind(), which checks its children. A missing include throws here with its id; a
 * missing child throws from the nested bind, and if the reshuffle include is the incomplete one,
 * search_table_view is never looked up.
 */
package com.tornetor.TR_LIB.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetor.TR_LIB.R;

/**
 * Binds the two popups that fragment_game includes: search_table_view and reshuffle_view. The
 * table's other views are looked up by TablesFragment itself.
 */
public final class FragmentGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DialogGenericGameRoomBinding reshuffleView;

    @NonNull
    public final DialogLeaveTableNewBinding searchTableView;

    private FragmentGameBinding(@NonNull RelativeLayout rootView,
            @NonNull DialogGenericGameRoomBinding reshuffleView,
            @NonNull DialogLeaveTableNewBinding searchTableView) {
        this.rootView = rootView;
        this.reshuffleView = reshuffleView;
        this.searchTableView = searchTableView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.reshuffle_view;
            // The include id replaces the included layout's root id, so the popup is found under
            // reshuffle_view.
            View reshuffleView = ViewBindings.findChildViewById(rootView, id);
            if (reshuffleView == null) {
                break missingId;
            }
            // The found view becomes the nested binding's root, so it must be a LinearLayout for
            // that bind's cast to succeed.
            DialogGenericGameRoomBinding binding_reshuffleView =
                    DialogGenericGameRoomBinding.bind(reshuffleView);

            id = R.id.search_table_view;
            View searchTableView = ViewBindings.findChildViewById(rootView, id);
            if (searchTableView == null) {
                break missingId;
            }
            DialogLeaveTableNewBinding binding_searchTableView =
                    DialogLeaveTableNewBinding.bind(searchTableView);

            // The fragment root must be a RelativeLayout, or this cast throws ClassCastException.
            return new FragmentGameBinding((RelativeLayout) rootView, binding_reshuffleView,
                    binding_searchTableView);
        }
        // id still holds the include that was missing, for example search_table_view when only
        // reshuffle_view was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
