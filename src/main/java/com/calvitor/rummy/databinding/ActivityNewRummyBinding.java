/*
 * Exposes the views of a rummy table screen as final public fields. They are declare, discard,
 * drop and finish TextViews; the ImageViews animCard, imgMenu, ivJokercard2, ivfindeck and
 * ivpickcard; the ivCreategroup and txtMsg TextViews; three LinearLayouts; and the main
 * FrameLayout. The protected constructor first passes the binding component, root and local field
 * count to ViewDataBinding and then stores each view.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewRummyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animCard;

  @NonNull
  public final TextView btDeclare;

  @NonNull
  public final TextView btDiscard;

  @NonNull
  public final TextView btDrop;

  @NonNull
  public final TextView btFinish;

  @NonNull
  public final FrameLayout frmMain;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView ivCreategroup;

  @NonNull
  public final ImageView ivJokercard2;

  @NonNull
  public final ImageView ivfindeck;

  @NonNull
  public final ImageView ivpickcard;

  @NonNull
  public final LinearLayout linOnline;

  @NonNull
  public final LinearLayout lnrDeclare;

  @NonNull
  public final LinearLayout rltCards;

  @NonNull
  public final TextView txtMsg;

  /**
   * Fifteen views arrive in alphabetical name order. With six TextViews, five ImageViews and three
   * LinearLayouts sharing types, a subclass must pass them in exactly this sequence.
   */
  protected ActivityNewRummyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animCard,
      TextView btDeclare,
      TextView btDiscard,
      TextView btDrop,
      TextView btFinish,
      FrameLayout frmMain,
      ImageView imgMenu,
      TextView ivCreategroup,
      ImageView ivJokercard2,
      ImageView ivfindeck,
      ImageView ivpickcard,
      LinearLayout linOnline,
      LinearLayout lnrDeclare,
      LinearLayout rltCards,
      TextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animCard = animCard;
    this.btDeclare = btDeclare;
    this.btDiscard = btDiscard;
    this.btDrop = btDrop;
    this.btFinish = btFinish;
    this.frmMain = frmMain;
    this.imgMenu = imgMenu;
    this.ivCreategroup = ivCreategroup;
    this.ivJokercard2 = ivJokercard2;
    this.ivfindeck = ivfindeck;
    this.ivpickcard = ivpickcard;
    this.linOnline = linOnline;
    this.lnrDeclare = lnrDeclare;
    this.rltCards = rltCards;
    this.txtMsg = txtMsg;
  }
}
