/*
 * Builds the binding for a LinearLayout-rooted layout with nine id-bearing views. A static table
 * maps each view id to a slot, and mapBindings fills a ten-slot array by it. The private
 * constructor casts each slot into the parent's fields. The monitor-guarded dirty word is the only
 * mutable state, and a rebind sets no view.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 come from this table; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.amt_entered_et, 2);
        sViewsWithIds.put(R.id.bank_withdrawal_rl, 3);
        sViewsWithIds.put(R.id.bank_radio_img, 4);
        sViewsWithIds.put(R.id.instant_withdrawal_rl, 5);
        sViewsWithIds.put(R.id.instant_radio_img, 6);
        sViewsWithIds.put(R.id.amazon_pay_withdrawal_rl, 7);
        sViewsWithIds.put(R.id.amazon_radio_img, 8);
        sViewsWithIds.put(R.id.withdrawal_btn, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 10 is one more than the largest slot in sViewsWithIds; a smaller count would
        // leave slot 9 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order, not the table order: amazon_pay_withdrawal_rl
        // is slot 7, so bindings[7] becomes amazonPayWithdrawalRl, the first argument. Each cast
        // throws ClassCastException if the layout's view has another type.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[8]
            , (EditText) bindings[2]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[9]
            );
        // Slot 0 is the root, typed LinearLayout, and it has no entry in the id table.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
