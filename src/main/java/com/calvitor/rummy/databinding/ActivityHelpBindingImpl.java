/*
 * Wires a LinearLayout-rooted help layout to ActivityHelpBinding. mapBindings fills a nine-slot
 * array from the root, with the root in slot 0 and the eight views with ids in slots 1 to 8, as
 * set in the static map. The private constructor then passes those slots to the superclass in its
 * parameter order, keeps the root, tags it and calls invalidateAll. A dirty-flag field guarded by
 * the object lock drives hasPendingBindings, and executeBindings only clears it.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityHelpBindingImpl extends ActivityHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 since 0 is the root; eight ids give the count 9 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.game_related_rl, 2);
        sViewsWithIds.put(R.id.kyc_rl, 3);
        sViewsWithIds.put(R.id.login_issues_rl, 4);
        sViewsWithIds.put(R.id.other_issues_rl, 5);
        sViewsWithIds.put(R.id.referrals_rl, 6);
        sViewsWithIds.put(R.id.tds_rl, 7);
        sViewsWithIds.put(R.id.wallets_n_payments_rl, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 2
        // (R.id.game_related_rl) goes first and slot 1 (R.id.img_back) second. The seven
        // RelativeLayout casts share a type, so a wrong slot here would not fail the cast but
        // would bind the wrong row.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the pending bit, replacing the all-ones start value, then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Answers true for every id; no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count handed to the superclass is 0, so no observed field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
