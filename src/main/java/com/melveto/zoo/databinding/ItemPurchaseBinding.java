/*
 * Presents the purchased-ticket row as five public final views set once by the constructor, for
 * callers to fill directly. The static factories inflate R.layout.item_purchase or bind a view
 * already inflated from it, always through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The overloads that omit a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

/**
 * Binding for R.layout.item_purchase, one purchased ticket: banner, package name, quantities and
 * the ticket code image. It declares no layout variables.
 */
public abstract class ItemPurchaseBinding extends ViewDataBinding {
  /**
   * No expression writes this; callers set the adults count text themselves.
   */
  @NonNull
  public final TextView adultsQuantity;

  /**
   * Plain ImageView; the binding leaves its image unset, so code outside this binding must supply
   * it.
   */
  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView kidsQuantity;

  @NonNull
  public final ImageView packageBanner;

  @NonNull
  public final TextView packageName;

  /**
   * The fields are in alphabetical order, and ItemPurchaseBindingImpl passes slots 3, 5, 4, 1, 2
   * to fit it.
   */
  protected ItemPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adultsQuantity, ImageView barcode, TextView kidsQuantity, ImageView packageBanner,
      TextView packageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultsQuantity = adultsQuantity;
    this.barcode = barcode;
    this.kidsQuantity = kidsQuantity;
    this.packageBanner = packageBanner;
    this.packageName = packageName;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPurchaseBinding>inflateInternal(inflater, R.layout.item_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ItemPurchaseBinding>inflateInternal(inflater, R.layout.item_purchase, null, false, component);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if view's binding is not an ItemPurchaseBinding.
    return (ItemPurchaseBinding)bind(component, view, R.layout.item_purchase);
  }
}
