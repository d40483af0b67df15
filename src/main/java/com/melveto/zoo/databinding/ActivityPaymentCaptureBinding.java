/*
 * Holds typed references to the views of the activity_payment_capture layout: card number,
 * cardholder, expiry and CVV fields, an email field, a terms switch, a pay button and a progress
 * overlay, plus the binding of an included header. The static inflate and bind methods are the
 * entry points. Each passes this layout's id to ViewDataBinding, which builds a concrete subclass
 * that fills every final field through the protected constructor. Callers then read the fields
 * directly, since this class declares no data variables.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

public abstract class ActivityPaymentCaptureBinding extends ViewDataBinding {
  @NonNull
  public final Switch acceptTc;

  @NonNull
  public final ImageView cardKind;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final EditText cardholder;

  @NonNull
  public final EditText cvv;

  @NonNull
  public final TextView cvvText;

  @NonNull
  public final TextView directionEmailText;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText expirationDate;

  @NonNull
  public final Barrier expirationDateBarrier;

  @NonNull
  public final TextView expirationDateText;

  @NonNull
  public final Guideline guideline35;

  /**
   * This is a nested binding rather than a plain view: its own fields reach the header's views,
   * and its pending bindings run inside this binding's pass.
   */
  @NonNull
  public final HeaderNoCartBinding header;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Button payButton;

  @NonNull
  public final RelativeLayout progressCircularLayout;

  @NonNull
  public final TextView tcTxtWebLink;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView userLoginPwdTxt;

  protected ActivityPaymentCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch acceptTc, ImageView cardKind, EditText cardNumber, TextView cardNumberText,
      EditText cardholder, EditText cvv, TextView cvvText, TextView directionEmailText,
      EditText email, EditText expirationDate, Barrier expirationDateBarrier,
      TextView expirationDateText, Guideline guideline35, HeaderNoCartBinding header,
      ImageView imageView4, Button payButton, RelativeLayout progressCircularLayout,
      TextView tcTxtWebLink, TextView total, TextView userLoginPwdTxt) {
    // The local field count sizes the base class's table of observed objects; the subclass passes
    // 1, which reserves slot 0 for the header.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptTc = acceptTc;
    this.cardKind = cardKind;
    this.cardNumber = cardNumber;
    this.cardNumberText = cardNumberText;
    this.cardholder = cardholder;
    this.cvv = cvv;
    this.cvvText = cvvText;
    this.directionEmailText = directionEmailText;
    this.email = email;
    this.expirationDate = expirationDate;
    this.expirationDateBarrier = expirationDateBarrier;
    this.expirationDateText = expirationDateText;
    this.guideline35 = guideline35;
    this.header = header;
    // Registers the header as a contained binding, so a rebind the header requests is routed up to
    // this binding and run together with it.
    setContainedBinding(this.header);
    this.imageView4 = imageView4;
    this.payButton = payButton;
    this.progressCircularLayout = progressCircularLayout;
    this.tcTxtWebLink = tcTxtWebLink;
    this.total = total;
    this.userLoginPwdTxt = userLoginPwdTxt;
  }

  @NonNull
  public static ActivityPaymentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as parent. When attachToRoot is false, root only supplies
    // layout params and the returned root view is not added to it.
    return ViewDataBinding.<ActivityPaymentCaptureBinding>inflateInternal(inflater, R.layout.activity_payment_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view stays detached and gets no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentCaptureBinding>inflateInternal(inflater, R.layout.activity_payment_capture, null, false, component);
  }

  public static ActivityPaymentCaptureBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_payment_capture layout; the result of the
    // lookup by layout id is cast to this type.
    return (ActivityPaymentCaptureBinding)bind(component, view, R.layout.activity_payment_capture);
  }
}
