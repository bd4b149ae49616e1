/*
 * Connects an inflated view tree to ActivityOtpBinding. A static table gives each view id a slot
 * number, and mapBindings fills a 25-slot array from the tree. The constructor casts those slots
 * into the superclass view fields. The layout has no variables or observed fields, so the
 * dirty-flag cycle only records that a rebind was asked for: invalidateAll sets the flag and
 * executeBindings clears it without touching any view.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityOtpBindingImpl extends ActivityOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root ConstraintLayout. Each entry needs
        // a matching cast in the private constructor. The size passed to mapBindings must stay one
        // above the highest slot, which is 24 here, so 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_new, 1);
        sViewsWithIds.put(R.id.loginLayout, 2);
        sViewsWithIds.put(R.id.login, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.enter_your_, 5);
        sViewsWithIds.put(R.id.otp_sent, 6);
        sViewsWithIds.put(R.id.edit, 7);
        sViewsWithIds.put(R.id.otp_lin, 8);
        sViewsWithIds.put(R.id.et1, 9);
        sViewsWithIds.put(R.id.et2, 10);
        sViewsWithIds.put(R.id.et3, 11);
        sViewsWithIds.put(R.id.et4, 12);
        sViewsWithIds.put(R.id.et5, 13);
        sViewsWithIds.put(R.id.et6, 14);
        sViewsWithIds.put(R.id.otpError, 15);
        sViewsWithIds.put(R.id.referalLayout, 16);
        sViewsWithIds.put(R.id.referralCode, 17);
        sViewsWithIds.put(R.id.resendOtp, 18);
        sViewsWithIds.put(R.id.otpTimeOut, 19);
        sViewsWithIds.put(R.id.getStarted, 20);
        sViewsWithIds.put(R.id.bonus_head, 21);
        sViewsWithIds.put(R.id.bonus_body, 22);
        sViewsWithIds.put(R.id.wallet_img, 23);
        sViewsWithIds.put(R.id.txt_terms, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the instance exists, so its array is handed through to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 22,
        // the view with id bonus_body, and et1 to et6 arrive as slots 9 to 14. The 0 tells the
        // base class that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's plain tag before setRootTag records this binding on the root, where
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x1 is the only flag bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to store, so every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the base class that nothing observed changed, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
