/*
 * Binds an inflated activity_withdraw_kyc_automatic tree to the fields of
 * ActivityWithdrawKycAutomaticBinding and keeps the dirty flag that the binding framework checks.
 * The static table gives each of 27 view ids a slot in an array that mapBindings fills, with slot
 * 0 holding the root. The private constructor passes the slots to the superclass in its parameter
 * order. This layout has no data expressions, so a rebind only clears the flag. The public
 * constructor must run first, since it maps the views and schedules the first rebind.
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

public class ActivityWithdrawKycAutomaticBindingImpl extends ActivityWithdrawKycAutomaticBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must be unique and below 28. R.id.accountNo maps to 16, so bindings[16] is
        // cast to TextView and becomes accountNo. R.id.rectangle_1 at slot 1 becomes the plain
        // View rectangle1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rectangle_1, 1);
        sViewsWithIds.put(R.id.menuLabel, 2);
        sViewsWithIds.put(R.id.frameBottom, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.verify, 5);
        sViewsWithIds.put(R.id.personalDetailsLayout, 6);
        sViewsWithIds.put(R.id.txt1, 7);
        sViewsWithIds.put(R.id.mobileNo, 8);
        sViewsWithIds.put(R.id.txt2, 9);
        sViewsWithIds.put(R.id.txt3, 10);
        sViewsWithIds.put(R.id.emailId, 11);
        sViewsWithIds.put(R.id.verifyEmail, 12);
        sViewsWithIds.put(R.id.bankDetailsLayout, 13);
        sViewsWithIds.put(R.id.txt4, 14);
        sViewsWithIds.put(R.id.txt5, 15);
        sViewsWithIds.put(R.id.accountNo, 16);
        sViewsWithIds.put(R.id.txt6, 17);
        sViewsWithIds.put(R.id.ifsc, 18);
        sViewsWithIds.put(R.id.panDetailsLayout, 19);
        sViewsWithIds.put(R.id.txt7, 20);
        sViewsWithIds.put(R.id.txt8, 21);
        sViewsWithIds.put(R.id.dobLayout, 22);
        sViewsWithIds.put(R.id.txt9, 23);
        sViewsWithIds.put(R.id.panNumber, 24);
        sViewsWithIds.put(R.id.step1, 25);
        sViewsWithIds.put(R.id.step2, 26);
        sViewsWithIds.put(R.id.step3, 27);
    }
    /**
     * Root view from slot 0, kept here because the superclass has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityWithdrawKycAutomaticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root slot plus the 27 table entries, so adding an id means raising this count
        // too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawKycAutomaticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange is never needed to report changes.
        super(bindingComponent, root, 0
            , (TextView) bindings[16]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[13]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[24]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[1]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value would also count as pending, but the constructor replaces
            // it with 1 before returning.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without keeping the object.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered for this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view text or state is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
