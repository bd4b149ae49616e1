/*
 * Binds a LinearLayout-rooted layout with fifteen id-bearing views to the fields of
 * ActivityTransactionDetailsBinding. The public constructor lets mapBindings fill a sixteen-slot
 * array, placing each view at the index sViewsWithIds gives its id. The private constructor casts
 * every slot and passes it to the superclass by position. There are no variables, so the only
 * state is a dirty flag raised by invalidateAll and cleared by executeBindings.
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

public class ActivityTransactionDetailsBindingImpl extends ActivityTransactionDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the fifteen ids take slots 1 to 15 and the array needs 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tr_img, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_amount, 4);
        sViewsWithIds.put(R.id.tr_game_type, 5);
        sViewsWithIds.put(R.id.tr_id, 6);
        sViewsWithIds.put(R.id.tr_date, 7);
        sViewsWithIds.put(R.id.txt_dep_h, 8);
        sViewsWithIds.put(R.id.tr_deposit, 9);
        sViewsWithIds.put(R.id.txt_win_h, 10);
        sViewsWithIds.put(R.id.tr_winning, 11);
        sViewsWithIds.put(R.id.txt_bonus_h, 12);
        sViewsWithIds.put(R.id.tr_bonus, 13);
        sViewsWithIds.put(R.id.txt_cashback_h, 14);
        sViewsWithIds.put(R.id.tr_debited, 15);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTransactionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: img_back (1) is first, tr_bonus (13)
        // second, and txt_cashback_h (14) is the twelfth argument. Each cast must match the view's
        // real class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            );
        // The root is slot 0; its tag is cleared before setRootTag attaches this binding.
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
        // Accepts every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Synchronized on this like invalidateAll, so a clear and a concurrent set cannot
        // interleave.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
