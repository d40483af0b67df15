/*
 * Gives typed access to the views of the dialog_generic_error layout and holds the three strings
 * shown in it: message, title and optional button text. Callers get an instance through inflate or
 * bind, which pass the layout id to the ViewDataBinding base. The concrete subclass built there
 * supplies the views to the constructor and implements the abstract setters, each of which stores
 * a value and schedules a rebind. Each getter returns whatever its setter last stored.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

public abstract class DialogGenericErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button optionalButton;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until setMessage runs; the subclass setter writes it, and a later binding pass
   * copies it into messageText.
   */
  @Bindable
  protected String mMessage;

  @Bindable
  protected String mOptionalButtonText;

  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views are kept
   * in final fields, so a binding always refers to the same view objects.
   */
  protected DialogGenericErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView messageText, Button okButton, Button optionalButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.okButton = okButton;
    this.optionalButton = optionalButton;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the value and queues a rebind, so the text on screen changes when bindings
   * next execute, not inside this call.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setOptionalButtonText(@Nullable String optionalButtonText);

  @Nullable
  public String getOptionalButtonText() {
    return mOptionalButtonText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true the inflated view is
    // added to root; when false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGenericErrorBinding>inflateInternal(inflater, R.layout.dialog_generic_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root view is detached, and the caller must add it to a
    // window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGenericErrorBinding>inflateInternal(inflater, R.layout.dialog_generic_error, null, false, component);
  }

  public static DialogGenericErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGenericErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from dialog_generic_error, creating it if needed,
    // and casts the base lookup's result to this type.
    return (DialogGenericErrorBinding)bind(component, view, R.layout.dialog_generic_error);
  }
}
