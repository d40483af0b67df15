/*
 * Gives typed access to the views of the fragment_shopping_cart layout, plus one bindable
 * ShoppingCartViewModel that the layout's expressions read. The views include a RecyclerView, a
 * pay button, a progress bar, a card, and the text views for product count and total.
 * ViewDataBinding creates a concrete subclass when one of the static inflate or bind factories is
 * called. That subclass passes the mapped views to the protected constructor and implements the
 * setter for the view model. Each view field is final and set once.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveto.zoo.R;
import com.melveto.zoo.viewmodel.ShoppingCartViewModel;

public abstract class FragmentShoppingCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final Guideline bottomButtonTop;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView packages;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView productsQty;

  @NonNull
  public final TextView productsText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView total;

  /**
   * Holds the view model returned by getShoppingCartViewModel; it stays null until a view model is
   * stored here.
   */
  @Bindable
  protected ShoppingCartViewModel mShoppingCartViewModel;

  /**
   * The subclass passes each view in field order once mapping is done. _localFieldCount goes to
   * ViewDataBinding, which sizes its observer slots from it.
   */
  protected FragmentShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, Guideline bottomButtonTop, CardView detailCard, Guideline guideline26,
      ImageView img, RecyclerView packages, Button payButton, TextView productsQty,
      TextView productsText, ProgressBar progressBar, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bottomButtonTop = bottomButtonTop;
    this.detailCard = detailCard;
    this.guideline26 = guideline26;
    this.img = img;
    this.packages = packages;
    this.payButton = payButton;
    this.productsQty = productsQty;
    this.productsText = productsText;
    this.progressBar = progressBar;
    this.total = total;
  }

  /**
   * Left abstract, so the subclass decides how setting the view model marks views dirty and
   * schedules a rebind; null is allowed by the annotation.
   */
  public abstract void setShoppingCartViewModel(@Nullable ShoppingCartViewModel shoppingCartViewModel);

  /**
   * Returns the field directly, with no side effects.
   */
  @Nullable
  public ShoppingCartViewModel getShoppingCartViewModel() {
    return mShoppingCartViewModel;
  }

  /**
   * Inflates fragment_shopping_cart with the default component; when attachToRoot is false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Sends the layout id to inflateInternal, which inflates the views and returns the binding for
   * that layout, typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to attach the root view.
   */
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_shopping_cart, using the default component.
   */
  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShoppingCartBinding)bind(component, view, R.layout.fragment_shopping_cart);
  }
}
