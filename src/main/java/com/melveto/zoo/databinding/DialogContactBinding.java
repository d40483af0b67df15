/*
 * Holds handles to the contact dialog's views: a close button, four contact controls and a
 * working-hours text. It creates them by inflating or binding R.layout.dialog_contact. It declares
 * no data variables, so any behavior has to be attached through the view fields. The overloads
 * without a component forward to the component-taking ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

public abstract class DialogContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  /**
   * Typed as LinearLayout rather than Button, so only View-level APIs such as click listeners
   * apply to it.
   */
  @NonNull
  public final LinearLayout directionButton;

  @NonNull
  public final Button emailButton;

  @NonNull
  public final Button phoneButton;

  @NonNull
  public final Button tollFreeButton;

  @NonNull
  public final TextView workingHours;

  /**
   * The subclass passes 0 for _localFieldCount because nothing is observed.
   */
  protected DialogContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, LinearLayout directionButton, Button emailButton,
      Button phoneButton, Button tollFreeButton, TextView workingHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.directionButton = directionButton;
    this.emailButton = emailButton;
    this.phoneButton = phoneButton;
    this.tollFreeButton = tollFreeButton;
    this.workingHours = workingHours;
  }

  /**
   * root supplies the layout params. With attachToRoot true, the inflated view is also added to
   * root.
   */
  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogContactBinding>inflateInternal(inflater, R.layout.dialog_contact, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the view is left unattached.
   */
  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogContactBinding>inflateInternal(inflater, R.layout.dialog_contact, null, false, component);
  }

  /**
   * The view must come from the dialog_contact layout, because binding is looked up by that layout
   * id.
   */
  public static DialogContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogContactBinding)bind(component, view, R.layout.dialog_contact);
  }
}
