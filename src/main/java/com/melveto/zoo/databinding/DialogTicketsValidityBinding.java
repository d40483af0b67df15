/*
 * Exposes the agree and cancel buttons and the message text of the tickets-validity dialog layout.
 * inflate builds R.layout.dialog_tickets_validity through ViewDataBinding.inflateInternal, and
 * bind wraps a view already inflated from it. The overloads without a component argument fall back
 * to DataBindingUtil.getDefaultComponent() and call the deprecated ones. The subclass sets the
 * three final fields once, in its constructor, so they are ready as soon as a factory returns.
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
 * Binding for R.layout.dialog_tickets_validity. The message text holds an X that the dialog
 * replaces with the number of days; there are no layout variables.
 */
public abstract class DialogTicketsValidityBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView message;

  /**
   * Parameters follow field-name order (agreeButton, cancelButton, message), which differs from
   * the slot order of the view lookup, so the subclass must reorder when passing them.
   */
  protected DialogTicketsValidityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agreeButton, Button cancelButton, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.message = message;
  }

  @NonNull
  public static DialogTicketsValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTicketsValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Respects both root and attachToRoot. With false, root only supplies layout parameters.
    return ViewDataBinding.<DialogTicketsValidityBinding>inflateInternal(inflater, R.layout.dialog_tickets_validity, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTicketsValidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTicketsValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: root is null and nothing is attached, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<DialogTicketsValidityBinding>inflateInternal(inflater, R.layout.dialog_tickets_validity, null, false, component);
  }

  @NonNull
  public static DialogTicketsValidityBinding bind(@NonNull View view) {
    // Use this form when the view came from a plain LayoutInflater rather than from inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTicketsValidityBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder is looked up by this layout id, so the cast matches it.
    return (DialogTicketsValidityBinding)bind(component, view, R.layout.dialog_tickets_validity);
  }
}
