/*
 * Abstract data-binding type for the fragment_refer layout, exposing thirteen final view
 * references such as the copy button, referral code text, share text, rules panel and toolbar. The
 * constructor takes those views from a subclass and stores them once. The static inflate overloads
 * without a component look up DataBindingUtil's default component. They forward to deprecated
 * overloads that call ViewDataBinding.inflateInternal with R.layout.fragment_refer. bind wraps an
 * already inflated view of that layout.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class FragmentReferBinding extends ViewDataBinding {

    public final TextView btnCopy;

    public final ConstraintLayout constRule;

    public final ImageView info;

    public final TextView inviteCodeH;

    public final LinearLayout inviteCodeLin;

    public final LinearLayout inviteHistLin;

    public final ImageView logo;

    public final TextView referH;

    public final ImageView referImg;

    public final TextView referralCodeText;

    public final TextView share;

    public final LinearLayout toolbar;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View view;

    /**
     * Parameters follow the fields' alphabetical order, not the slot numbers in the subclass's id
     * table, so a subclass must pass each view in exactly this position.
     */
    protected FragmentReferBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnCopy, ConstraintLayout constRule, ImageView info, TextView inviteCodeH,
        LinearLayout inviteCodeLin, LinearLayout inviteHistLin, ImageView logo, TextView referH,
        ImageView referImg, TextView referralCodeText, TextView share, LinearLayout toolbar,
        View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.constRule = constRule;
        this.info = info;
        this.inviteCodeH = inviteCodeH;
        this.inviteCodeLin = inviteCodeLin;
        this.inviteHistLin = inviteHistLin;
        this.logo = logo;
        this.referH = referH;
        this.referImg = referImg;
        this.referralCodeText = referralCodeText;
        this.share = share;
        this.toolbar = toolbar;
        this.view = view;
    }

    @NonNull
    public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReferBinding>inflateInternal(inflater, R.layout.fragment_refer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root is returned detached, and the caller
        // adds it to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentReferBinding>inflateInternal(inflater, R.layout.fragment_refer, null, false, component);
    }

    public static FragmentReferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReferBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding's bind returns for fragment_refer to this type.
        return (FragmentReferBinding)bind(component, view, R.layout.fragment_refer);
    }
}
