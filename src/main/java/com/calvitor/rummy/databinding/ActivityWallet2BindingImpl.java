/*
 * Maps the views of an inflated activity_wallet2 tree onto the fields of ActivityWallet2Binding
 * and keeps the dirty state that the binding framework queries. The static table gives each view
 * id a slot in an array that mapBindings fills. The private constructor then hands those slots to
 * the superclass in its parameter order. The layout binds no expressions, so executeBindings only
 * clears the dirty flag. The public constructor must run before any other method, since it does
 * the mapping and the first invalidation.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityWallet2BindingImpl extends ActivityWallet2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 24 are positions in the bindings array, and slot 0 is kept for the root view.
        // For example, R.id.deposit_img maps to 6, so bindings[6] becomes depositImg. A new id
        // added here needs a distinct slot below the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.total_bal_const, 3);
        sViewsWithIds.put(R.id.lin_total_bal, 4);
        sViewsWithIds.put(R.id.total_tv, 5);
        sViewsWithIds.put(R.id.deposit_img, 6);
        sViewsWithIds.put(R.id.deposit_h, 7);
        sViewsWithIds.put(R.id.depo_info, 8);
        sViewsWithIds.put(R.id.deposit_tv, 9);
        sViewsWithIds.put(R.id.add_cash_btn, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.winnings_img, 12);
        sViewsWithIds.put(R.id.winning_h, 13);
        sViewsWithIds.put(R.id.winning_tv, 14);
        sViewsWithIds.put(R.id.winning_info, 15);
        sViewsWithIds.put(R.id.withdraw_btn, 16);
        sViewsWithIds.put(R.id.view2, 17);
        sViewsWithIds.put(R.id.bonus_cash_img, 18);
        sViewsWithIds.put(R.id.bonus_cash_h, 19);
        sViewsWithIds.put(R.id.bonus_tv, 20);
        sViewsWithIds.put(R.id.bonus_cash_info, 21);
        sViewsWithIds.put(R.id.trans_n_tax_h, 22);
        sViewsWithIds.put(R.id.trans_hist_lin, 23);
        sViewsWithIds.put(R.id.tds_lin, 24);
    }
    /**
     * Root of the mapped tree, held separately because no superclass field covers slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityWallet2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: the root plus 24 id slots. It must grow with the table, or the
        // highest slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityWallet2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[19]
            , (ImageView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[9]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[22]
            , (View) bindings[11]
            , (View) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (ImageView) bindings[12]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it records that a rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock as its writers, so a concurrent invalidateAll or
        // executeBindings is seen whole.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the object.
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
            // Clearing the flag under the lock ends the pending state. No view is updated, because
            // nothing in the layout depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
