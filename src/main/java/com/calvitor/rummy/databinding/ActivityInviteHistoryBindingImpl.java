/*
 * Fills ActivityInviteHistoryBinding's view fields from the inflated layout. The static table
 * gives eight ids their slots, and mapBindings fills a nine-slot array. The private constructor
 * casts the slots to widget types in the parent constructor's parameter order and keeps slot 0 as
 * the ConstraintLayout root. No variables are bound, so the dirty flag is the only state;
 * invalidateAll sets it and executeBindings clears it under the instance lock.
 */
package com.calvitor.rummy.databinding;

import android.view.View;

import com.calvitor.rummy.R;

public class ActivityInviteHistoryBindingImpl extends ActivityInviteHistoryBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rectangle_1, 1);
        // The view with id layout lands in slot 2 and becomes layout_2, while id layout2 at slot 7
        // becomes layout2.
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.historyRecyclerView, 3);
        sViewsWithIds.put(R.id.menuLabel, 4);
        sViewsWithIds.put(R.id.frameBottom, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.layout2, 7);
        sViewsWithIds.put(R.id.layout3, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityInviteHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInviteHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the table, so back is first but read
        // from slot 6 and rectangle1 is last but read from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // From here hasPendingBindings returns true until executeBindings resets the flag
                // to zero.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Reports success for any id without keeping the value, since no variables are bound.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notice never schedules a rebind.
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
