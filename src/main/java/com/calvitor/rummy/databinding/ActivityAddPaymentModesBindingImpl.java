/*
 * Concrete binding for the payment-modes layout. It finds its eight views once and otherwise only
 * tracks a dirty flag, since it has no variables or observed fields. The public constructor runs
 * mapBindings over a 9-slot array driven by the id table below. The private constructor casts the
 * slots into the parent constructor, stores the root, tags the root with this binding and requests
 * a first rebind. mDirtyFlags starts with all bits set and is shared by invalidateAll,
 * hasPendingBindings and executeBindings under the object's lock.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityAddPaymentModesBindingImpl extends ActivityAddPaymentModesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the eight ids take slots 1 to 8. For example,
        // R.id.back maps to 3, and slot 3 becomes the back ImageView argument.
        sViewsWithIds.put(R.id.rectangle_1, 1);
        sViewsWithIds.put(R.id.menuLabel, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.txt1, 4);
        sViewsWithIds.put(R.id.walletBalanceTxt, 5);
        sViewsWithIds.put(R.id.upi, 6);
        sViewsWithIds.put(R.id.netBanking, 7);
        sViewsWithIds.put(R.id.cardPayment, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddPaymentModesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddPaymentModesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then records this binding on the root so
        // DataBindingUtil.getBinding(root) returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind defers executePendingBindings to a later
                // frame.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The value stays nonzero from construction, whether at its all-ones start or at 0x1
            // after invalidateAll, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into the views, so a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
