/*
 * Looks up the views of success_verify_kyc_dialog by id into a five-slot array, with slot 0 as the
 * root FrameLayout and slots 1 to 4 going to the parent's fields. The binding has no variables or
 * observed fields. Its only state is a dirty flag: invalidateAll sets bit 0 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports any nonzero value.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class SuccessVerifyKycDialogBindingImpl extends SuccessVerifyKycDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers per id; for example R.id.btn_verify gets slot 4, which becomes btnVerify.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_const, 1);
        sViewsWithIds.put(R.id.title_txt, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.btn_verify, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public SuccessVerifyKycDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 5 is the slot count, the root plus the four mapped ids, and it must match the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SuccessVerifyKycDialogBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Order follows the parent constructor: btnVerify from slot 4, imgClose from 3, titleConst
        // from 1 and titleTxt from 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view's tag.
        setRootTag(root);
        // Marks the binding dirty so that an initial binding pass is scheduled.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and reports success without storing a value.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the pass does, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
