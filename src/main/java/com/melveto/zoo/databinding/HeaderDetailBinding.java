/*
 * Holds the two header views in public final fields, which the constructor sets once, and offers
 * static factories that either inflate R.layout.header_detail or attach to a view already inflated
 * from it. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id fixed. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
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
 * Binding for R.layout.header_detail, the header of the detail screens: back button and cart
 * button, both typed View.
 */
public abstract class HeaderDetailBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final View cartIcon;

  /**
   * _localFieldCount goes straight to ViewDataBinding; HeaderDetailBindingImpl passes 0 because it
   * observes no fields.
   */
  protected HeaderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, View cartIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cartIcon = cartIcon;
  }

  @NonNull
  public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderDetailBinding>inflateInternal(inflater, R.layout.header_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached and no
    // parent layout params are applied to it.
    return ViewDataBinding.<HeaderDetailBinding>inflateInternal(inflater, R.layout.header_detail, null, false, component);
  }

  @NonNull
  public static HeaderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library resolves for view and the layout id; view is expected to
    // be the root of a header_detail layout.
    return (HeaderDetailBinding)bind(component, view, R.layout.header_detail);
  }
}
