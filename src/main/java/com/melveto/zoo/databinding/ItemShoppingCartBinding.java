/*
 * Declares the cart-row binding: typed references to the row's five views plus the
 * shoppingCartItem variable, and static inflate and bind entry points. Each overload without a
 * component forwards to one that takes DataBindingUtil's default component. Those overloads create
 * the binding from R.layout.item_shopping_cart through inflateInternal, and bind does the same for
 * a view that is already inflated. A subclass supplies setShoppingCartItem and passes the found
 * views to the constructor.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;
import com.melveto.zoo.entities.ShoppingCartItem;

/**
 * Binding for R.layout.item_shopping_cart, one ticket in the cart. The adapter fills the views
 * itself; the shoppingCartItem variable is declared but read by no expression.
 */
public abstract class ItemShoppingCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView personImg;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productsText;

  /**
   * Only the subclass setter writes this, so getShoppingCartItem returns null until an item is
   * set.
   */
  @Bindable
  protected ShoppingCartItem mShoppingCartItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the five views are
   * stored once and never reassigned.
   */
  protected ItemShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteButton, ImageView img, ImageView personImg, TextView price,
      TextView productsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.img = img;
    this.personImg = personImg;
    this.price = price;
    this.productsText = productsText;
  }

  public abstract void setShoppingCartItem(@Nullable ShoppingCartItem shoppingCartItem);

  @Nullable
  public ShoppingCartItem getShoppingCartItem() {
    return mShoppingCartItem;
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingCartBinding>inflateInternal(inflater, R.layout.item_shopping_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is inflated detached, as the null root and false flag show.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingCartBinding>inflateInternal(inflater, R.layout.item_shopping_cart, null, false, component);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_shopping_cart; a view from another layout
    // fails here.
    return (ItemShoppingCartBinding)bind(component, view, R.layout.item_shopping_cart);
  }
}
