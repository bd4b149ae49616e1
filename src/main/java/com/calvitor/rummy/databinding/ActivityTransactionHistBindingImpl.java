/*
 * Binds a LinearLayout-rooted layout with eight id-bearing views to the fields of
 * ActivityTransactionHistBinding. mapBindings fills a nine-slot array through sViewsWithIds, and
 * the private constructor casts each slot and forwards it by position. Since no variables exist,
 * the only state is a single dirty flag, set by invalidateAll and cleared by executeBindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calvitor.rummy.R;

public class ActivityTransactionHistBindingImpl extends ActivityTransactionHistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids run 1 to 8, matching the count of 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.filter_img, 2);
        sViewsWithIds.put(R.id.all_tv, 3);
        sViewsWithIds.put(R.id.deposit_tv, 4);
        sViewsWithIds.put(R.id.withdrawal_tv, 5);
        sViewsWithIds.put(R.id.winning_tv, 6);
        sViewsWithIds.put(R.id.no_data_found_tv, 7);
        sViewsWithIds.put(R.id.rec_trans, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTransactionHistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionHistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameters: all_tv (3) comes first and
        // withdrawal_tv (5) last, while rec_trans (8) must really be a RecyclerView or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No views are updated here; resetting the flag is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
