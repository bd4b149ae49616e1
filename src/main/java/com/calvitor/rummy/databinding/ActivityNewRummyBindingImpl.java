/*
 * Binds the rummy table layout, whose root is a FrameLayout, to ActivityNewRummyBinding. The
 * static map gives fourteen ids slots 1 to 14, and mapBindings fills a fifteen-slot array. Unlike
 * a layout with a separate private root field, the root in slot 0 is itself the frmMain field. The
 * constructor passes it to the superclass with the other views, then clears its tag, tags the root
 * and invalidates. A lock-guarded dirty flag marks pending rebinds, and executeBindings only
 * clears it.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityNewRummyBindingImpl extends ActivityNewRummyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because the root FrameLayout takes slot 0; fourteen ids plus the root
        // give the 15 passed to mapBindings.
        sViewsWithIds.put(R.id.animCard, 1);
        sViewsWithIds.put(R.id.bt_declare, 2);
        sViewsWithIds.put(R.id.bt_discard, 3);
        sViewsWithIds.put(R.id.bt_drop, 4);
        sViewsWithIds.put(R.id.bt_finish, 5);
        sViewsWithIds.put(R.id.img_menu, 6);
        sViewsWithIds.put(R.id.iv_creategroup, 7);
        sViewsWithIds.put(R.id.iv_jokercard2, 8);
        sViewsWithIds.put(R.id.ivfindeck, 9);
        sViewsWithIds.put(R.id.ivpickcard, 10);
        sViewsWithIds.put(R.id.lin_online, 11);
        sViewsWithIds.put(R.id.lnr_declare, 12);
        sViewsWithIds.put(R.id.rlt_cards, 13);
        sViewsWithIds.put(R.id.txt_msg, 14);
    }

    public ActivityNewRummyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNewRummyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and superclass order agree except for slot 0, which is passed sixth as
        // frmMain, so the root view is reachable through that public field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            );
        // The root has no private field here, so its plain tag is cleared through frmMain before
        // setRootTag records this binding on it.
        this.frmMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 replaces the all-ones start value, marking one rebind pending before
                // requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and its value discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so there is nothing observed to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
