/*
 * Exposes a login screen's views as final public fields: the mobile-number EditText with its clear
 * ImageView, an agreement CheckBox and TextView, the login TextView, a Google LinearLayout with
 * its image, and the bonusBody and or TextViews. The protected constructor passes the binding
 * component, root and local field count to ViewDataBinding before storing the views.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeTxt;

  @NonNull
  public final TextView bonusBody;

  @NonNull
  public final CheckBox btnChk;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView clearMobileImg;

  @NonNull
  public final EditText edtmobile;

  @NonNull
  public final ImageView googleImg;

  @NonNull
  public final LinearLayout lnrGoogle;

  @NonNull
  public final TextView or;

  /**
   * Views arrive in alphabetical name order, not screen order. Four of them are TextViews, so a
   * subclass must match this order exactly.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeTxt, TextView bonusBody, CheckBox btnChk, TextView btnLogin,
      ImageView clearMobileImg, EditText edtmobile, ImageView googleImg, LinearLayout lnrGoogle,
      TextView or) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeTxt = agreeTxt;
    this.bonusBody = bonusBody;
    this.btnChk = btnChk;
    this.btnLogin = btnLogin;
    this.clearMobileImg = clearMobileImg;
    this.edtmobile = edtmobile;
    this.googleImg = googleImg;
    this.lnrGoogle = lnrGoogle;
    this.or = or;
  }
}
