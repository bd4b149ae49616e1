/*
 * Abstract data-binding type for the layout_about_us layout, exposing twenty-two final view
 * references. These include a menu label and close image, a Flow helper, five ConstraintLayout
 * rows with their text labels, four numbered images, four separator images and a LinearLayout
 * named webUrl. Its constructor stores, once, the views a subclass has found. The inflate
 * overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads that call ViewDataBinding.inflateInternal with R.layout.layout_about_us.
 * bind wraps a view already inflated from that layout.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.R;

public abstract class LayoutAboutUsBinding extends ViewDataBinding {

    public final TextView appVerLabel;

    public final ConstraintLayout appVersion;

    public final ImageView close;

    /**
     * A ConstraintLayout Flow helper, a virtual layout that positions the views it references; it
     * is held here like any other view.
     */
    public final Flow flow;

    public final ImageView img1;

    public final ImageView img2;

    public final ImageView img3;

    public final ImageView img4;

    public final TextView logoutLabel;

    public final ConstraintLayout logoutLayout;

    public final TextView menuLabel;

    public final ConstraintLayout privacyPolicy;

    public final TextView privacyPolicyLabel;

    public final ConstraintLayout ratings;

    public final TextView ratingsLabel;

    public final ImageView separator1;

    public final ImageView separator2;

    public final ImageView separator3;

    public final ImageView separator4;

    public final ConstraintLayout termsConditions;

    public final TextView termsConditionsLabel;

    public final LinearLayout webUrl;

    /**
     * Parameters run in the fields' alphabetical order, which differs from the slot numbers in the
     * subclass's id table, so each view must be passed in exactly this position.
     */
    protected LayoutAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView appVerLabel, ConstraintLayout appVersion, ImageView close, Flow flow,
        ImageView img1, ImageView img2, ImageView img3, ImageView img4, TextView logoutLabel,
        ConstraintLayout logoutLayout, TextView menuLabel, ConstraintLayout privacyPolicy,
        TextView privacyPolicyLabel, ConstraintLayout ratings, TextView ratingsLabel,
        ImageView separator1, ImageView separator2, ImageView separator3, ImageView separator4,
        ConstraintLayout termsConditions, TextView termsConditionsLabel, LinearLayout webUrl) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appVerLabel = appVerLabel;
        this.appVersion = appVersion;
        this.close = close;
        this.flow = flow;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.logoutLabel = logoutLabel;
        this.logoutLayout = logoutLayout;
        this.menuLabel = menuLabel;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicyLabel = privacyPolicyLabel;
        this.ratings = ratings;
        this.ratingsLabel = ratingsLabel;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.termsConditions = termsConditions;
        this.termsConditionsLabel = termsConditionsLabel;
        this.webUrl = webUrl;
    }

    @NonNull
    public static LayoutAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutAboutUsBinding>inflateInternal(inflater, R.layout.layout_about_us, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and attachToRoot is false, so the returned root stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The deprecated overloads still do the real work; the non-deprecated ones only add the
        // default component.
        return ViewDataBinding.<LayoutAboutUsBinding>inflateInternal(inflater, R.layout.layout_about_us, null, false, component);
    }

    public static LayoutAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts what ViewDataBinding's bind returns for layout_about_us to this type.
        return (LayoutAboutUsBinding)bind(component, view, R.layout.layout_about_us);
    }
}
