/*
 * Binds the lobby tile layout, a root LinearLayout with ten identified children and no bound
 * variables. The static table assigns slots 1 to 10 to the ids, and mapBindings fills an
 * eleven-slot array with the root at 0. The private constructor reorders those slots into the base
 * constructor's alphabetical parameter list. The dirty flag is the only state: it is set on
 * creation, and executeBindings clears it without touching any view.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class RummyTileLayoutBindingImpl extends RummyTileLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the table's order from 1 to 10. Slot 0 is left for the root LinearLayout.
        sViewsWithIds.put(R.id.user_profile_img, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.wallet_lin, 3);
        sViewsWithIds.put(R.id.wallet_amt, 4);
        sViewsWithIds.put(R.id.add_cash_tv, 5);
        sViewsWithIds.put(R.id.point, 6);
        sViewsWithIds.put(R.id.pool, 7);
        sViewsWithIds.put(R.id.deal, 8);
        sViewsWithIds.put(R.id.tournament, 9);
        sViewsWithIds.put(R.id.support, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RummyTileLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten mapped ids plus the root. It must track the table's size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RummyTileLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given, so the indices are not sequential. For
        // example, addCashTv comes first in the parameters but is read from bindings[5], and deal
        // is read from bindings[8]. A changed table entry needs the matching index changed here.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that the mapping step read from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit. This replaces the all-ones field initializer before the
                // constructor returns.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression writes to any of the ten views, so this pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
