/*
 * Gives typed, non-null handles to four views of the success_verify_kyc_dialog layout: a verify
 * text button, a close image, a title container and a title text. All inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.success_verify_kyc_dialog, and both bind overloads
 * route to the base bind with the same id. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent(). SuccessVerifyKycDialogBindingImpl supplies the view
 * references through the protected constructor.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class SuccessVerifyKycDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnVerify;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ConstraintLayout titleConst;

    @NonNull
    public final TextView titleTxt;

    /**
     * Each view is assigned once into a final field, and the local field count is passed straight
     * to ViewDataBinding.
     */
    protected SuccessVerifyKycDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView btnVerify, ImageView imgClose, ConstraintLayout titleConst,
        TextView titleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerify = btnVerify;
        this.imgClose = imgClose;
        this.titleConst = titleConst;
        this.titleTxt = titleTxt;
    }

    @NonNull
    public static SuccessVerifyKycDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SuccessVerifyKycDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through the binding library so the result is tied to this layout as a binding
        // object.
        return ViewDataBinding.<SuccessVerifyKycDialogBinding>inflateInternal(inflater, R.layout.success_verify_kyc_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static SuccessVerifyKycDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SuccessVerifyKycDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the root comes back detached and without parent-derived layout
        // params.
        return ViewDataBinding.<SuccessVerifyKycDialogBinding>inflateInternal(inflater, R.layout.success_verify_kyc_dialog, null, false, component);
    }

    public static SuccessVerifyKycDialogBinding bind(@NonNull View view) {
        // Wraps an already inflated view from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuccessVerifyKycDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast is valid only for a view inflated from R.layout.success_verify_kyc_dialog.
        return (SuccessVerifyKycDialogBinding)bind(component, view, R.layout.success_verify_kyc_dialog);
    }
}
