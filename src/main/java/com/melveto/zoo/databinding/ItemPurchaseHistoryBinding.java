/*
 * Gives callers seven public final views of one purchase-history row, all assigned once in the
 * constructor. There are no variables and no getters or setters, so the row's text and images are
 * set through these fields. Static factories inflate R.layout.item_purchase_history or bind an
 * existing view. They go through ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the
 * overloads without a component add DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_purchase_history, one package of a past purchase. It declares no
 * layout variables.
 */
public abstract class ItemPurchaseHistoryBinding extends ViewDataBinding {
  /**
   * Icon next to the adult count; like every field here it is filled in by code outside this
   * binding.
   */
  @NonNull
  public final ImageView adultsIcon;

  @NonNull
  public final TextView adultsQuantity;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final ImageView kidsIcon;

  @NonNull
  public final TextView kidsQuantity;

  /**
   * Receives whatever date text the caller formats; the binding does no formatting.
   */
  @NonNull
  public final TextView purchaseDate;

  /**
   * Holds the purchase total as caller-supplied text.
   */
  @NonNull
  public final TextView total;

  /**
   * Parameters are in alphabetical field order, and a subclass must pass its mapped views in that
   * same order.
   */
  protected ItemPurchaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adultsIcon, TextView adultsQuantity, ImageView backgroundImg, ImageView kidsIcon,
      TextView kidsQuantity, TextView purchaseDate, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultsIcon = adultsIcon;
    this.adultsQuantity = adultsQuantity;
    this.backgroundImg = backgroundImg;
    this.kidsIcon = kidsIcon;
    this.kidsQuantity = kidsQuantity;
    this.purchaseDate = purchaseDate;
    this.total = total;
  }

  @NonNull
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root; otherwise it is only inflated.
    return ViewDataBinding.<ItemPurchaseHistoryBinding>inflateInternal(inflater, R.layout.item_purchase_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attachment, so the row returns detached.
    return ViewDataBinding.<ItemPurchaseHistoryBinding>inflateInternal(inflater, R.layout.item_purchase_history, null, false, component);
  }

  @NonNull
  public static ItemPurchaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_purchase_history layout for this cast to hold.
    return (ItemPurchaseHistoryBinding)bind(component, view, R.layout.item_purchase_history);
  }
}
