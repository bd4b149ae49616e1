/*
 * Fills ActivityPanVerifyBinding's view fields from an inflated view tree. A static table assigns
 * slot numbers 1 to 12 to view ids, and mapBindings gathers the views into a 13-slot array. The
 * private constructor casts each slot into the matching superclass parameter. No variables or
 * observable fields exist, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear a dirty flag.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityPanVerifyBindingImpl extends ActivityPanVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout, so ids start at 1. Adding a view needs
        // a new slot here, a cast below and a larger size in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.banner_const, 3);
        sViewsWithIds.put(R.id.img_kyc_hand, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.pan_no_et, 6);
        sViewsWithIds.put(R.id.pan_name_h, 7);
        sViewsWithIds.put(R.id.pan_name_et, 8);
        sViewsWithIds.put(R.id.pan_dob_h, 9);
        sViewsWithIds.put(R.id.pan_dob_et, 10);
        sViewsWithIds.put(R.id.right_aadhar_iv, 11);
        sViewsWithIds.put(R.id.verify_btn, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPanVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPanVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ActivityPanVerifyBinding's alphabetical parameter list, so bannerConst is
        // slot 3 and toolbar is slot 1. A type mismatch throws ClassCastException, while two
        // same-typed slots swapped would silently wire the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, where DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this layout defines, and it replaces the all-ones start
                // value.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings false, and no expression writes to a
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
