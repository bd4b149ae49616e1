/*
 * Builds an ActivityPoolBinding from an inflated tree. The static table gives each of the 32 view
 * ids a slot from 1 to 32. mapBindings collects the views into a 33-slot array with the root
 * ConstraintLayout at slot 0, and the private constructor casts the slots into the superclass
 * parameter list. With no variables and no observed fields, the rebind cycle reduces to a dirty
 * flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears under this
 * object's lock.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class ActivityPoolBindingImpl extends ActivityPoolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id needs a distinct slot. The highest slot, 32, fixes the array size of 33 in the
        // public constructor, so adding or removing a view means changing this table, the casts
        // below and that size together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rectangle_1, 1);
        sViewsWithIds.put(R.id.menuLabel, 2);
        sViewsWithIds.put(R.id.view_orange_line, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.title_lin, 5);
        sViewsWithIds.put(R.id.cash_lin, 6);
        sViewsWithIds.put(R.id.cash_img, 7);
        sViewsWithIds.put(R.id.cash_txt, 8);
        sViewsWithIds.put(R.id.practice_lin, 9);
        sViewsWithIds.put(R.id.practice_img, 10);
        sViewsWithIds.put(R.id.practice_txt, 11);
        sViewsWithIds.put(R.id.pool_txt, 12);
        sViewsWithIds.put(R.id.points_txt, 13);
        sViewsWithIds.put(R.id.deals_txt, 14);
        sViewsWithIds.put(R.id.selection_players_main_lin, 15);
        sViewsWithIds.put(R.id.selectPlayersLabel, 16);
        sViewsWithIds.put(R.id.selectPlayersRadioGroup, 17);
        sViewsWithIds.put(R.id.select_pool_game_lin, 18);
        sViewsWithIds.put(R.id.poolTypeLabel, 19);
        sViewsWithIds.put(R.id.selectPoolTypeRadioGroup, 20);
        sViewsWithIds.put(R.id.entry_lin, 21);
        sViewsWithIds.put(R.id.point_val_heading, 22);
        sViewsWithIds.put(R.id.point_val, 23);
        sViewsWithIds.put(R.id.arrow, 24);
        sViewsWithIds.put(R.id.entry_fee_heading, 25);
        sViewsWithIds.put(R.id.subtract_img, 26);
        sViewsWithIds.put(R.id.progress_bar, 27);
        sViewsWithIds.put(R.id.add_img, 28);
        sViewsWithIds.put(R.id.progress_txt, 29);
        sViewsWithIds.put(R.id.max_progress_txt, 30);
        sViewsWithIds.put(R.id.recyclerView, 31);
        sViewsWithIds.put(R.id.rules, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before any instance exists, so its array passes through the private
        // constructor. The size 33 covers slot 0 plus slots 1 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityPoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter list: addImg is slot 28 (id
        // add_img) and viewOrangeLine is slot 3. A type mismatch throws ClassCastException here,
        // while two same-typed slots swapped would silently bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.SeekBar) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's plain tag before setRootTag attaches this binding to the root, where
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x1 is the only flag bit this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any non-zero value, including the all-ones value held before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is dropped and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, and clearing the flag makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
