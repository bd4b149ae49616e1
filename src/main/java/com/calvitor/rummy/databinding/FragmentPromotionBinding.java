/*
 * Abstract data-binding type for the fragment_promotion layout, holding final references to a back
 * ImageView, the promotions RecyclerView and the toolbar ConstraintLayout, which its constructor
 * sets once. Callers get an instance through the static factories. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass R.layout.fragment_promotion to ViewDataBinding.inflateInternal. bind wraps a view
 * that is already inflated. A concrete subclass maps the layout's views and passes them up.
 */
package com.calvitor.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitor.rummy.R;

public abstract class FragmentPromotionBinding extends ViewDataBinding {

    public final ImageView imgBack;

    public final RecyclerView recPromotions;

    public final ConstraintLayout toolbar;

    /**
     * Called only by a subclass that has already found the views; the references are stored
     * unchecked and cannot change afterwards.
     */
    protected FragmentPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgBack, RecyclerView recPromotions, ConstraintLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.recPromotions = recPromotions;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPromotionBinding>inflateInternal(inflater, R.layout.fragment_promotion, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and attachToRoot is false, so the caller must add the returned root
        // to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPromotionBinding>inflateInternal(inflater, R.layout.fragment_promotion, null, false, component);
    }

    public static FragmentPromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPromotionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPromotionBinding)bind(component, view, R.layout.fragment_promotion);
    }
}
