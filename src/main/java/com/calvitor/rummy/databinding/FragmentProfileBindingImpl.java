/*
 * Fills the profile binding's view fields from an inflated fragment_profile tree. The static table
 * gives each of eighteen view ids a slot from 1 to 18. mapBindings collects the tree into a
 * 19-slot array with the root LinearLayout at 0, and the private constructor reorders those slots
 * into the parent's alphabetical argument order. Nothing is bound from data; the only state is a
 * dirty mask that invalidateAll sets to one bit and executeBindings clears.
 */
package com.calvitor.rummy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the table order, not the field order, so the constructor must pick
        // each view by number. For example, add_cash_tv is 10, and bindings[10] is the first
        // argument, addCashTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_user_name, 1);
        sViewsWithIds.put(R.id.user_profile_img, 2);
        sViewsWithIds.put(R.id.wallet_lin, 3);
        sViewsWithIds.put(R.id.wallet_amt, 4);
        sViewsWithIds.put(R.id.user_profile_img_big, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.phone_no_txt, 7);
        sViewsWithIds.put(R.id.mail_txt, 8);
        sViewsWithIds.put(R.id.edit_profile_tv, 9);
        sViewsWithIds.put(R.id.add_cash_tv, 10);
        sViewsWithIds.put(R.id.wallet_bal_lin, 11);
        sViewsWithIds.put(R.id.transaction_history_lin, 12);
        sViewsWithIds.put(R.id.kyc_lin, 13);
        sViewsWithIds.put(R.id.how_to_play_lin, 14);
        sViewsWithIds.put(R.id.refer_earn_lin, 15);
        sViewsWithIds.put(R.id.game_setting_lin, 16);
        sViewsWithIds.put(R.id.responsible_lin, 17);
        sViewsWithIds.put(R.id.logout_lin, 18);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the eighteen mapped ids plus slot 0, so a new id in the table needs this count
        // raised to keep its slot in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can be fetched from that view
        // later. invalidateAll comes last so a rebind is pending from the start.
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
