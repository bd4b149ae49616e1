/*
 * Holds four TextViews of one layout and one bindable MutableLiveData<Integer>, mKycType. The
 * subclass implements setKycType so that setting it both stores the holder and starts observing
 * it, while getKycType just returns the current holder, which may be null.
 */
package com.calvitor.rummy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

public abstract class ActivityGameplayKycBinding extends ViewDataBinding {
  @NonNull
  public final TextView aadhaarLinked;

  @NonNull
  public final TextView aadhaarNotLinked;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView manualVerificationBtn;

  @Bindable
  protected MutableLiveData<Integer> mKycType;

  protected ActivityGameplayKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aadhaarLinked, TextView aadhaarNotLinked, TextView continueBtn,
      TextView manualVerificationBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aadhaarLinked = aadhaarLinked;
    this.aadhaarNotLinked = aadhaarNotLinked;
    this.continueBtn = continueBtn;
    this.manualVerificationBtn = manualVerificationBtn;
  }

  /**
   * Implementations must store the argument in mKycType, since getKycType reads that field
   * directly.
   */
  public abstract void setKycType(@Nullable MutableLiveData<Integer> kycType);

  @Nullable
  public MutableLiveData<Integer> getKycType() {
    return mKycType;
  }
}
