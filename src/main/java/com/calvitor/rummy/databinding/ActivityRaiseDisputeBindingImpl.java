/*
 * Binds a LinearLayout-rooted layout with six id-bearing views to the fields of
 * ActivityRaiseDisputeBinding. mapBindings fills a seven-slot array indexed through sViewsWithIds,
 * and the private constructor casts and forwards the slots by position. The only state is a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityRaiseDisputeBindingImpl extends ActivityRaiseDisputeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the six ids use slots 1 to 6, matching the count of 7 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.issue_category_tv, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.submit, 4);
        sViewsWithIds.put(R.id.attach_img, 5);
        sViewsWithIds.put(R.id.image_uploaded, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRaiseDisputeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRaiseDisputeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameters: attach_img (5) comes first and
        // description (3) second, then image_uploaded (6) before img_back (1), because the
        // superclass constructor lists imageUploaded ahead of imgBack.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (EditText) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit; this narrows it to 1 and requests
        // the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
