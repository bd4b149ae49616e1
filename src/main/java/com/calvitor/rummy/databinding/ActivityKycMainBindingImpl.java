/*
 * Binds a KYC main screen, rooted in a ConstraintLayout, to ActivityKycMainBinding. The static map
 * gives fifteen view ids slots 1 to 15, and mapBindings fills a sixteen-slot array from the root.
 * The private constructor passes the fifteen id'd views to the superclass in its own parameter
 * order, then keeps, tags and invalidates the root. A lock-guarded dirty flag links invalidateAll,
 * hasPendingBindings and executeBindings; the last only clears it, since no variable or observable
 * field is bound.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityKycMainBindingImpl extends ActivityKycMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order the views are listed here, not the superclass argument order;
        // slot 0 is the root, so fifteen ids need 16 slots.
        sViewsWithIds.put(R.id.rectangle_1, 1);
        sViewsWithIds.put(R.id.menuLabel, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.frameBottom, 4);
        sViewsWithIds.put(R.id.illustration, 5);
        sViewsWithIds.put(R.id.kycTextLayout, 6);
        sViewsWithIds.put(R.id.kycCompletedTxt, 7);
        sViewsWithIds.put(R.id.kycIncompleteTxt, 8);
        sViewsWithIds.put(R.id.layout, 9);
        sViewsWithIds.put(R.id.gameplayKyc, 10);
        sViewsWithIds.put(R.id.txt1, 11);
        sViewsWithIds.put(R.id.gameplayVerifiedImg, 12);
        sViewsWithIds.put(R.id.withdrawKyc, 13);
        sViewsWithIds.put(R.id.txt2, 14);
        sViewsWithIds.put(R.id.withdrawVerifiedImg, 15);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityKycMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityKycMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: slot 3 (R.id.back) comes first
        // and slot 4 (R.id.frameBottom) second. Slot 1 (R.id.rectangle_1) is passed as a plain
        // View between the TextViews from slots 2 and 11. Adding an id means adding a slot above,
        // raising the count of 16, and inserting the cast at its parameter position here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[15]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 1 so exactly one rebind is pending,
                // then schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for every variable id; the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is no observed field, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
