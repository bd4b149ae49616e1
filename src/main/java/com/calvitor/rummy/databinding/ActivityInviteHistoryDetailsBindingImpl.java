/*
 * Builds the details binding by mapping five view ids into slots 1 to 5. mapBindings returns a
 * six-slot array whose slot 0 is the ConstraintLayout root. With no variables or observed fields,
 * the only work after construction is tracking the dirty flag, which invalidateAll sets and
 * executeBindings clears under the instance lock.
 */
package com.calvitor.rummy.databinding;

import android.view.View;

import com.calvitor.rummy.R;

public class ActivityInviteHistoryDetailsBindingImpl extends ActivityInviteHistoryDetailsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rectangle_1, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.historyRecyclerView, 3);
        sViewsWithIds.put(R.id.menuLabel, 4);
        sViewsWithIds.put(R.id.back, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityInviteHistoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots means the root at 0 and the five ids at 1 to 5, so adding an id to the table
        // also means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInviteHistoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // back is read from slot 5 and rectangle1 from slot 1, matching the id table even though
        // the parameter order differs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a later executeBindings call clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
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
            // Nothing is written to any view; resetting the flag is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
