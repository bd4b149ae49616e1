/*
 * Builds the binding for a LinearLayout-rooted layout with eighteen id-bearing views. A static
 * table assigns each id a slot from 1 to 18, and mapBindings fills a nineteen-slot array by it.
 * The private constructor casts each slot into the parent's fields in parameter order. A single
 * dirty word under this object's lock is the only mutable state, and a rebind only clears it.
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

public class BottomsheetTransactionFilterBindingImpl extends BottomsheetTransactionFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot from 1 to 18 is used once; reusing one would leave another slot unfilled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.today_tv_filter, 2);
        sViewsWithIds.put(R.id.yesterday_tv_filter, 3);
        sViewsWithIds.put(R.id.last_7_days_tv_filter, 4);
        sViewsWithIds.put(R.id.last_30_days_tv_filter, 5);
        sViewsWithIds.put(R.id.custom_date_tv_filter, 6);
        sViewsWithIds.put(R.id.deposit_tv_filter, 7);
        sViewsWithIds.put(R.id.winings_tv_filter_new, 8);
        sViewsWithIds.put(R.id.withdrawal_tv_filter, 9);
        sViewsWithIds.put(R.id.refund_tv_filter_new, 10);
        sViewsWithIds.put(R.id.bonus_tv_filter, 11);
        sViewsWithIds.put(R.id.cashback_tv_filter, 12);
        sViewsWithIds.put(R.id.tournament_fee_tv_filter_new, 13);
        sViewsWithIds.put(R.id.tds_tv_filter_new, 14);
        sViewsWithIds.put(R.id.gst_tv_filter, 15);
        sViewsWithIds.put(R.id.selected_number_tv, 16);
        sViewsWithIds.put(R.id.clear_tv, 17);
        sViewsWithIds.put(R.id.apply_tv, 18);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public BottomsheetTransactionFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 equals the highest slot, 18, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BottomsheetTransactionFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the table: apply_tv is slot 18, so
        // bindings[18] comes first as applyTv, and img_close at slot 1 is the lone ImageView cast,
        // in eighth place. A wrong view type in the layout makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        // Slot 0, the root, must be a LinearLayout; it has no table entry.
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
            // Zeroing is the whole rebind; none of the eighteen views is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
