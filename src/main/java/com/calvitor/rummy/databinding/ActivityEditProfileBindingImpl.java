/*
 * Creates this layout's binding from an inflated root. mapBindings walks the tree into fourteen
 * slots. The private constructor casts slots 1 to 13 into the base class fields, keeps the root
 * LinearLayout from slot 0, then attaches the binding to the root and marks it dirty. The layout
 * declares no variables or observed fields, so every rebind only clears the single dirty bit that
 * invalidateAll set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calvitor.rummy.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot indexes follow the order of ids here, from img_back at 1 to save_txt at 13.
        // mapBindings sizes its array at 14 to include the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.user_profile_img_big, 2);
        sViewsWithIds.put(R.id.open_camera, 3);
        sViewsWithIds.put(R.id.select_from_gallery, 4);
        sViewsWithIds.put(R.id.rec_avatar, 5);
        sViewsWithIds.put(R.id.user_name_et, 6);
        sViewsWithIds.put(R.id.edit_name_img, 7);
        sViewsWithIds.put(R.id.email_txt, 8);
        sViewsWithIds.put(R.id.edit_mail_img, 9);
        sViewsWithIds.put(R.id.email_verified_img, 10);
        sViewsWithIds.put(R.id.email_verified_tv, 11);
        sViewsWithIds.put(R.id.mobile_txt, 12);
        sViewsWithIds.put(R.id.save_txt, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view type in the layout and the base constructor's field
        // order. For example, editMailImg is slot 9 and editNameImg is slot 7, so a slot number
        // and its cast type change together whenever the layout changes.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (EditText) bindings[8]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (EditText) bindings[6]
            , (ImageView) bindings[2]
            );
        // Slot 0 is the root LinearLayout. Its plain tag is cleared, and setRootTag then attaches
        // this binding to the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
