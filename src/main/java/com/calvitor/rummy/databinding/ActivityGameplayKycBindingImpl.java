/*
 * Drives the selected state of two TextViews from an observed integer. setKycType registers the
 * LiveData as local field 0, sets dirty bit 0x1 and requests a rebind. onFieldChange sets the same
 * bit when the LiveData reports a change. executeBindings then reads the value and selects
 * aadhaarLinked for 1 or aadhaarNotLinked for 2. invalidateAll uses a separate bit, 0x2, so a full
 * refresh also passes the 0x3 test.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.calvitor.rummy.BR;
import com.calvitor.rummy.R;

public class ActivityGameplayKycBindingImpl extends ActivityGameplayKycBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aadhaarLinked, 1);
        sViewsWithIds.put(R.id.aadhaarNotLinked, 2);
        sViewsWithIds.put(R.id.continue_btn, 3);
        sViewsWithIds.put(R.id.manualVerificationBtn, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGameplayKycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGameplayKycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives updateLiveDataRegistration a slot for the kycType
        // LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Ids other than BR.kycType are rejected with false. The unchecked cast throws if an
        // object that is not a MutableLiveData is passed for kycType.
        if (BR.kycType == variableId) {
            setKycType((MutableLiveData<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKycType(@Nullable MutableLiveData<Integer> KycType) {
        // Registration comes first, so observing moves from the old LiveData to the new one, or
        // stops when null is passed, before the field and flags change.
        updateLiveDataRegistration(0, KycType);
        this.mKycType = KycType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.kycType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of local field 0 counts; returning true tells the caller a
        // rebind is needed.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Integer> kycType = mKycType;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null holder or null value into 0, which selects neither view. A
            // value of 2, for example, leaves aadhaarLinked unselected and selects
            // aadhaarNotLinked.
            int kycTypeGetValue = ViewDataBinding.safeUnbox(kycType != null ? kycType.getValue() : null);
            this.aadhaarLinked.setSelected(kycTypeGetValue == 1);
            this.aadhaarNotLinked.setSelected(kycTypeGetValue == 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
