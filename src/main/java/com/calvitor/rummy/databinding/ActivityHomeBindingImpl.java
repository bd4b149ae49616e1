/*
 * Binds the home screen layout to typed view references and binds no data variables. A static
 * table gives eight view ids the slots 1 to 8. The public constructor has mapBindings walk the
 * inflated tree into a nine-slot array, and the private constructor casts each slot to its widget
 * type for the parent class, keeping slot 0 as the RelativeLayout root. The only state is
 * mDirtyFlags, guarded by the instance lock: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it because there is nothing to bind.
 */
package com.calvitor.rummy.databinding;

import android.view.View;

import com.calvitor.rummy.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indices the private constructor reads. Slot 0 is absent
        // because the constructor reads the root layout from it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
        sViewsWithIds.put(R.id.frame_lay_side_menu, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.profile_arrrow_img, 5);
        sViewsWithIds.put(R.id.side_menu_total_amt, 6);
        sViewsWithIds.put(R.id.user_profile_img_big, 7);
        sViewsWithIds.put(R.id.side_menu_rec, 8);
    }
    private final android.widget.RelativeLayout rootLayout;

    public ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 9 covers the root at slot 0 plus the eight mapped views, so the highest index
        // read is bindings[8].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.calvitor.rummy.utils.NonSwipeableViewPager) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag after mapping has read it.
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Leaves the binding dirty so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since no variables or observed fields need their own bits.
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
            // Accepts every variable id and stores nothing, since no variables are bound.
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
