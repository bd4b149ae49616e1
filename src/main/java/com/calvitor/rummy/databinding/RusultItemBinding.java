/*
 * Gives typed, non-null handles to the nine views of the rusult_item layout and the static entry
 * points that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.rusult_item, and both bind overloads end in the base class bind with that same layout
 * id. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). A subclass such as RusultItemBindingImpl looks up the
 * views and passes them through the protected constructor, so callers obtain instances only
 * through these factories.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class RusultItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgWinner;

    @NonNull
    public final ImageView imgYou;

    @NonNull
    public final RelativeLayout lnrCards;

    @NonNull
    public final TextView ltxtDeclaring;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtResult;

    @NonNull
    public final TextView txtScore;

    @NonNull
    public final TextView txtTotal;

    @NonNull
    public final TextView txtWonAmount;

    /**
     * Stores each view reference exactly once; because the fields are final, the set of views is
     * fixed for the life of the binding, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected RusultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgWinner, ImageView imgYou, RelativeLayout lnrCards, TextView ltxtDeclaring,
        TextView txtName, TextView txtResult, TextView txtScore, TextView txtTotal,
        TextView txtWonAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgWinner = imgWinner;
        this.imgYou = imgYou;
        this.lnrCards = lnrCards;
        this.ltxtDeclaring = ltxtDeclaring;
        this.txtName = txtName;
        this.txtResult = txtResult;
        this.txtScore = txtScore;
        this.txtTotal = txtTotal;
        this.txtWonAmount = txtWonAmount;
    }

    @NonNull
    public static RusultItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so root and attachToRoot
        // reach the inflater as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RusultItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating through the binding library rather than LayoutInflater alone is what makes the
        // result a binding object for this layout instead of a bare View.
        return ViewDataBinding.<RusultItemBinding>inflateInternal(inflater, R.layout.rusult_item, root, attachToRoot, component);
    }

    @NonNull
    public static RusultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, by way of the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RusultItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and false, the returned root has no parent, and the inflater creates
        // no parent-based layout params for it.
        return ViewDataBinding.<RusultItemBinding>inflateInternal(inflater, R.layout.rusult_item, null, false, component);
    }

    public static RusultItemBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from rusult_item, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RusultItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view really came from R.layout.rusult_item, the id passed
        // to the base bind.
        return (RusultItemBinding)bind(component, view, R.layout.rusult_item);
    }
}
