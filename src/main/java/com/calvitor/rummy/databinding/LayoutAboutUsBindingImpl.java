/*
 * Concrete binding for layout_about_us, binding no variables or observable fields. The static
 * block numbers the twenty-two child ids from 1 to 22, and the public constructor has mapBindings
 * fill a twenty-three-slot array from that table. The private constructor casts each slot into the
 * parent's fields, keeping slot 0 as the FrameLayout root. State is one dirty flag, read and
 * written while synchronized on this: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it without updating any view.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class LayoutAboutUsBindingImpl extends LayoutAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide the casts below. For example, R.id.appVerLabel maps to 5, so
        // bindings[5] cast to TextView becomes appVerLabel, the first view argument.
        sViewsWithIds.put(R.id.menuLabel, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.flow, 3);
        sViewsWithIds.put(R.id.appVersion, 4);
        sViewsWithIds.put(R.id.appVerLabel, 5);
        sViewsWithIds.put(R.id.img1, 6);
        sViewsWithIds.put(R.id.separator1, 7);
        sViewsWithIds.put(R.id.privacyPolicy, 8);
        sViewsWithIds.put(R.id.privacyPolicyLabel, 9);
        sViewsWithIds.put(R.id.img2, 10);
        sViewsWithIds.put(R.id.separator2, 11);
        sViewsWithIds.put(R.id.termsConditions, 12);
        sViewsWithIds.put(R.id.termsConditionsLabel, 13);
        sViewsWithIds.put(R.id.img3, 14);
        sViewsWithIds.put(R.id.separator3, 15);
        sViewsWithIds.put(R.id.ratings, 16);
        sViewsWithIds.put(R.id.ratingsLabel, 17);
        sViewsWithIds.put(R.id.img4, 18);
        sViewsWithIds.put(R.id.separator4, 19);
        sViewsWithIds.put(R.id.webUrl, 20);
        sViewsWithIds.put(R.id.logoutLayout, 21);
        sViewsWithIds.put(R.id.logoutLabel, 22);
    }
    /**
     * The root of this layout is cast to FrameLayout, so a root of any other type fails with
     * ClassCastException.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public LayoutAboutUsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two ids plus the root slot make 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass as soon as it exists.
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
        // No variables exist in this layout; every id gets true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does, so afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
