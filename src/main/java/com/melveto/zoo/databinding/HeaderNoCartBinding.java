/*
 * Exposes the back view of R.layout.header_no_cart through a public final field and provides the
 * usual inflate and bind factories for that layout. Each factory forwards to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.header_no_cart fixed. The
 * short overloads add DataBindingUtil.getDefaultComponent() and call the deprecated overloads that
 * take a component.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

/**
 * Binding for R.layout.header_no_cart, a header with only a back button.
 */
public abstract class HeaderNoCartBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; HeaderNoCartBindingImpl supplies 0.
   */
  protected HeaderNoCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the cast array entry, so the field is set once during construction and
    // never changes.
    this.back = back;
  }

  @NonNull
  public static HeaderNoCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and calls the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNoCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderNoCartBinding>inflateInternal(inflater, R.layout.header_no_cart, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderNoCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNoCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the returned root itself.
    return ViewDataBinding.<HeaderNoCartBinding>inflateInternal(inflater, R.layout.header_no_cart, null, false, component);
  }

  @NonNull
  public static HeaderNoCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNoCartBinding bind(@NonNull View view, @Nullable Object component) {
    // view must belong to a header_no_cart layout for the cast to succeed.
    return (HeaderNoCartBinding)bind(component, view, R.layout.header_no_cart);
  }
}
