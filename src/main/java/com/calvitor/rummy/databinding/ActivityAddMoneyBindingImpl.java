/*
 * Concrete binding for the add-money layout, which has no variables and no observed fields, so its
 * only work is finding the views once and tracking a dirty flag. The public constructor calls
 * mapBindings, which walks the inflated hierarchy and fills a 30-slot array using the id-to-slot
 * table from the static block. The private constructor casts each slot, passes the slots to the
 * parent, and requests a first rebind. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock: invalidation sets it and a rebind clears it.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityAddMoneyBindingImpl extends ActivityAddMoneyBinding  {

    /**
     * This layout has no included layouts, so the include table stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the 29 ids take slots 1 to 29, and the array length passed to mapBindings
        // is 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.const_amount, 3);
        sViewsWithIds.put(R.id.txt_bal_h, 4);
        sViewsWithIds.put(R.id.img_info, 5);
        sViewsWithIds.put(R.id.txt_total_amount, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.enter_amt_h, 8);
        sViewsWithIds.put(R.id.enter_amt_et, 9);
        sViewsWithIds.put(R.id.lnr_amounts, 10);
        sViewsWithIds.put(R.id.rs_150, 11);
        sViewsWithIds.put(R.id.rs_500, 12);
        sViewsWithIds.put(R.id.rs_1000, 13);
        sViewsWithIds.put(R.id.gst_cash_back, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.rl_gst_details, 16);
        sViewsWithIds.put(R.id.txt_dep_h, 17);
        sViewsWithIds.put(R.id.txt_dep, 18);
        sViewsWithIds.put(R.id.txt_gst_h, 19);
        sViewsWithIds.put(R.id.txt_gst, 20);
        sViewsWithIds.put(R.id.amt_to_pay_h, 21);
        sViewsWithIds.put(R.id.amt_to_pay, 22);
        sViewsWithIds.put(R.id.view3, 23);
        sViewsWithIds.put(R.id.showDetails, 24);
        sViewsWithIds.put(R.id.got_coupon_h, 25);
        sViewsWithIds.put(R.id.coupon_rec, 26);
        sViewsWithIds.put(R.id.banner_img, 27);
        sViewsWithIds.put(R.id.secure_pay_h, 28);
        sViewsWithIds.put(R.id.btn_add_money, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with R.id.amt_to_pay lands in slot 22, which the private
        // constructor casts to TextView and passes as the amtToPay argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityAddMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observed-field count: nothing is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[23]
            );
        // Slot 0 is the root ConstraintLayout. Its plain tag is cleared, then setRootTag records
        // this binding on the root so DataBindingUtil.getBinding(root) can find it later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0, the only flag in use; the lock pairs with the reads in hasPendingBindings
        // and executeBindings. requestRebind defers executePendingBindings to a later frame
        // instead of binding at once.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, because mDirtyFlags starts
        // with all bits set and invalidateAll narrows it to 0x1, and both values are nonzero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so nothing is stored and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables or expressions there is nothing to write into the views, so a rebind
        // only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
