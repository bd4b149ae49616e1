/*
 * Binds a ConstraintLayout-rooted layout with 21 id-bearing views to the fields of
 * ActivityProfileBinding. The public constructor asks mapBindings for a 22-slot array and places
 * each view at the index that sViewsWithIds gives its id. The private constructor casts each slot
 * and hands it to the superclass by position. The binding has no variables, so invalidateAll and
 * executeBindings only set and clear a single dirty bit.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 21 are given in the order registered here; index 0 is kept for the root,
        // which is why 22 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rectangle_1, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.profileImg, 4);
        sViewsWithIds.put(R.id.editProfileImage, 5);
        sViewsWithIds.put(R.id.userName, 6);
        sViewsWithIds.put(R.id.layout1, 7);
        sViewsWithIds.put(R.id.nameEditText, 8);
        sViewsWithIds.put(R.id.userIdEditText, 9);
        sViewsWithIds.put(R.id.mobileNoEditText, 10);
        sViewsWithIds.put(R.id.emailEditText, 11);
        sViewsWithIds.put(R.id.layout2, 12);
        sViewsWithIds.put(R.id.genderMaleImg, 13);
        sViewsWithIds.put(R.id.maleCheck, 14);
        sViewsWithIds.put(R.id.genderFemaleImg, 15);
        sViewsWithIds.put(R.id.femaleCheck, 16);
        sViewsWithIds.put(R.id.dobLayout, 17);
        sViewsWithIds.put(R.id.date, 18);
        sViewsWithIds.put(R.id.month, 19);
        sViewsWithIds.put(R.id.year, 20);
        sViewsWithIds.put(R.id.submit, 21);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the index order: R.id.back maps to
        // 3, so bindings[3] goes first, and R.id.date maps to 18, so bindings[18] goes second as a
        // TextView. A cast that does not match the real view class throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[5]
            , (AppCompatEditText) bindings[11]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[14]
            , (AppCompatEditText) bindings[10]
            , (TextView) bindings[19]
            , (AppCompatEditText) bindings[8]
            , (ImageView) bindings[4]
            , (View) bindings[1]
            , (TextView) bindings[21]
            , (TextView) bindings[2]
            , (AppCompatEditText) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[20]
            );
        // Slot 0 is the root itself; its tag is cleared before setRootTag attaches this binding to
        // the root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        // Accepts any variableId and stores nothing, since this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable fields exist to
        // report a change.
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
