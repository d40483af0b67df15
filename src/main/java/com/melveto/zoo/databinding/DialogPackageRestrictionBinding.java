/*
 * Gives typed access to the seven views of the dialog_package_restriction layout and holds its
 * single bindable value, the message text. Static inflate and bind methods pass that layout id to
 * the ViewDataBinding base, which builds the concrete subclass. That subclass passes in the views
 * and implements setMessage, which stores the value and schedules a rebind into messageText.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

public abstract class DialogPackageRestrictionBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ScrollView messageTextContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Read back by getMessage, and null until setMessage runs.
   */
  @Bindable
  protected String mMessage;

  /**
   * _localFieldCount goes to the base class unchanged. The seven views are kept in final fields
   * for the life of the binding.
   */
  protected DialogPackageRestrictionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton, Button cancelButton, TextView confirmationText,
      ImageView iconImage, TextView messageText, ScrollView messageTextContainer,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.confirmationText = confirmationText;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.messageTextContainer = messageTextContainer;
    this.titleText = titleText;
  }

  /**
   * The subclass keeps the value in mMessage and copies it into messageText on the next binding
   * pass.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static DialogPackageRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component. attachToRoot
    // decides whether the result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPackageRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPackageRestrictionBinding>inflateInternal(inflater, R.layout.dialog_package_restriction, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPackageRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the dialog content comes back detached and
    // needs a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPackageRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPackageRestrictionBinding>inflateInternal(inflater, R.layout.dialog_package_restriction, null, false, component);
  }

  public static DialogPackageRestrictionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPackageRestrictionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from dialog_package_restriction, creating it if
    // needed, and casts the result to this type.
    return (DialogPackageRestrictionBinding)bind(component, view, R.layout.dialog_package_restriction);
  }
}
