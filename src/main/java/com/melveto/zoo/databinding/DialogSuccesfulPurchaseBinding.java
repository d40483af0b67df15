/*
 * Holds the three views of the purchase-success dialog layout and offers static ways to get them:
 * inflate builds R.layout.dialog_succesful_purchase through ViewDataBinding.inflateInternal, and
 * bind wraps a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it. The subclass fills
 * the final fields once, in its constructor, so message, okButton and title can be read as soon as
 * a factory returns.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

/**
 * Binding for R.layout.dialog_succesful_purchase. The dialog sets title and message itself; there
 * are no layout variables.
 */
public abstract class DialogSuccesfulPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow field-name order (message, okButton, title), not the slot order of the view
   * lookup, so the subclass must reorder its slots to match; it passes zero observed fields.
   */
  protected DialogSuccesfulPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message, Button okButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.okButton = okButton;
    this.title = title;
  }

  @NonNull
  public static DialogSuccesfulPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccesfulPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<DialogSuccesfulPurchaseBinding>inflateInternal(inflater, R.layout.dialog_succesful_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuccesfulPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccesfulPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null, so layout parameters on the layout's root element are not applied until the
    // caller puts the view in a parent, for example as dialog content.
    return ViewDataBinding.<DialogSuccesfulPurchaseBinding>inflateInternal(inflater, R.layout.dialog_succesful_purchase, null, false, component);
  }

  @NonNull
  public static DialogSuccesfulPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccesfulPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder is chosen by this layout id, which is what makes the cast hold.
    return (DialogSuccesfulPurchaseBinding)bind(component, view, R.layout.dialog_succesful_purchase);
  }
}
