/*
 * Binds a LinearLayout-rooted login layout to ActivityLoginBinding. mapBindings fills a ten-slot
 * array, with the root in slot 0 and nine views with ids in slots 1 to 9. The private constructor
 * reorders those slots into the superclass's alphabetical parameters, keeps the root, tags it and
 * calls invalidateAll. A single lock-guarded dirty flag connects invalidateAll, hasPendingBindings
 * and executeBindings, and a rebind just clears it because no variables are bound.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the views, edtmobile first at 1, with 0 for the root; nine ids
        // make the 10 passed to mapBindings.
        sViewsWithIds.put(R.id.edtmobile, 1);
        sViewsWithIds.put(R.id.clear_mobile_img, 2);
        sViewsWithIds.put(R.id.btn_chk, 3);
        sViewsWithIds.put(R.id.agreeTxt, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.or, 6);
        sViewsWithIds.put(R.id.lnr_google, 7);
        sViewsWithIds.put(R.id.google_img, 8);
        sViewsWithIds.put(R.id.bonus_body, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (R.id.agreeTxt) goes first and slot 1 (R.id.edtmobile) sixth. The TextView
        // parameters agreeTxt, bonusBody, btnLogin and or take slots 4, 9, 5 and 6, so a wrong
        // index there still casts but binds the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (CheckBox) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (EditText) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one rebind pending in place of the all-ones start value, then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads 1 after construction and 0 after a rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, as the local field count given to the superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has no view to update, so it only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
