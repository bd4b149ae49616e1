/*
 * Holds eighteen views of one layout, seventeen TextViews and one ImageView, as public final
 * fields assigned once in the constructor, so callers reach each view directly. The subclass
 * supplies every view from its bindings array in this constructor's parameter order.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomsheetTransactionFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyTv;

  @NonNull
  public final TextView bonusTvFilter;

  @NonNull
  public final TextView cashbackTvFilter;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final TextView customDateTvFilter;

  @NonNull
  public final TextView depositTvFilter;

  @NonNull
  public final TextView gstTvFilter;

  /**
   * The only field that is not a TextView.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView last30DaysTvFilter;

  @NonNull
  public final TextView last7DaysTvFilter;

  @NonNull
  public final TextView refundTvFilterNew;

  @NonNull
  public final TextView selectedNumberTv;

  @NonNull
  public final TextView tdsTvFilterNew;

  @NonNull
  public final TextView todayTvFilter;

  @NonNull
  public final TextView tournamentFeeTvFilterNew;

  @NonNull
  public final TextView winingsTvFilterNew;

  @NonNull
  public final TextView withdrawalTvFilter;

  @NonNull
  public final TextView yesterdayTvFilter;

  /**
   * Seventeen parameters share the TextView type, so a swap still compiles; the caller must match
   * this order exactly, with todayTvFilter fourteenth and yesterdayTvFilter last, for example.
   */
  protected BottomsheetTransactionFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyTv, TextView bonusTvFilter, TextView cashbackTvFilter, TextView clearTv,
      TextView customDateTvFilter, TextView depositTvFilter, TextView gstTvFilter,
      ImageView imgClose, TextView last30DaysTvFilter, TextView last7DaysTvFilter,
      TextView refundTvFilterNew, TextView selectedNumberTv, TextView tdsTvFilterNew,
      TextView todayTvFilter, TextView tournamentFeeTvFilterNew, TextView winingsTvFilterNew,
      TextView withdrawalTvFilter, TextView yesterdayTvFilter) {
    // Super runs first, then the eighteen fields are set; none can change afterwards since all are
    // final.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyTv = applyTv;
    this.bonusTvFilter = bonusTvFilter;
    this.cashbackTvFilter = cashbackTvFilter;
    this.clearTv = clearTv;
    this.customDateTvFilter = customDateTvFilter;
    this.depositTvFilter = depositTvFilter;
    this.gstTvFilter = gstTvFilter;
    this.imgClose = imgClose;
    this.last30DaysTvFilter = last30DaysTvFilter;
    this.last7DaysTvFilter = last7DaysTvFilter;
    this.refundTvFilterNew = refundTvFilterNew;
    this.selectedNumberTv = selectedNumberTv;
    this.tdsTvFilterNew = tdsTvFilterNew;
    this.todayTvFilter = todayTvFilter;
    this.tournamentFeeTvFilterNew = tournamentFeeTvFilterNew;
    this.winingsTvFilterNew = winingsTvFilterNew;
    this.withdrawalTvFilter = withdrawalTvFilter;
    this.yesterdayTvFilter = yesterdayTvFilter;
  }
}
