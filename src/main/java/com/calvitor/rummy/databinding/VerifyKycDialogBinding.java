/*
 * Gives typed, non-null handles to four views of the verify_kyc_dialog layout: a verify text
 * button, a close image, a title container and a title text. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.verify_kyc_dialog, and the bind overloads end in
 * the base bind with that id. When no component is given, DataBindingUtil.getDefaultComponent() is
 * used. VerifyKycDialogBindingImpl finds the views and passes them through the protected
 * constructor.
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

public abstract class VerifyKycDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnVerify;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ConstraintLayout titleConst;

    @NonNull
    public final TextView titleTxt;

    /**
     * Assigns each view once to a final field and forwards the local field count to
     * ViewDataBinding.
     */
    protected VerifyKycDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnVerify, ImageView imgClose, ConstraintLayout titleConst, TextView titleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerify = btnVerify;
        this.imgClose = imgClose;
        this.titleConst = titleConst;
        this.titleTxt = titleTxt;
    }

    @NonNull
    public static VerifyKycDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, with root and attachToRoot passed on as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerifyKycDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Going through the binding library makes the result a binding tied to this layout.
        return ViewDataBinding.<VerifyKycDialogBinding>inflateInternal(inflater, R.layout.verify_kyc_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static VerifyKycDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerifyKycDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Because the parent is null, the root has no parent and no parent-derived layout params.
        return ViewDataBinding.<VerifyKycDialogBinding>inflateInternal(inflater, R.layout.verify_kyc_dialog, null, false, component);
    }

    public static VerifyKycDialogBinding bind(@NonNull View view) {
        // Binds an existing view from this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerifyKycDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.verify_kyc_dialog.
        return (VerifyKycDialogBinding)bind(component, view, R.layout.verify_kyc_dialog);
    }
}
