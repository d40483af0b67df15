/*
 * Holds typed references to the views of the fragment_detail_product layout, including the
 * included header's own binding. It also holds two bindable variables, a Product and a
 * DetailProductViewModel, which the layout's expressions read. Instances come from the static
 * inflate or bind factories, which pass the layout id to ViewDataBinding; the library creates the
 * concrete subclass, and that subclass fills the fields through the protected constructor. Callers
 * set the variables through the abstract setters. Each view field is final and assigned once, so
 * it stays valid for the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveto.zoo.R;
import com.melveto.zoo.entities.Product;
import com.melveto.zoo.viewmodel.DetailProductViewModel;
import com.melveto.zoo.views.MaskableView;

public abstract class FragmentDetailProductBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton1;

  @NonNull
  public final Button addButton2;

  @NonNull
  public final Button addToCarButton;

  @NonNull
  public final TextView adultPrice;

  @NonNull
  public final TextView adultQty;

  @NonNull
  public final TextView adults;

  @NonNull
  public final TextView adultsPrice;

  @NonNull
  public final RecyclerView attractions;

  @NonNull
  public final ImageView backgroundtop1;

  @NonNull
  public final MaskableView backgroundtop1Mask;

  @NonNull
  public final ImageView backgrountop2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView firstPricePersonsText;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final Guideline guideline32;

  /**
   * This is the binding of the included header layout, not a plain view; the constructor registers
   * it with this binding as a child.
   */
  @NonNull
  public final HeaderDetailBinding header;

  @NonNull
  public final TextView includeText;

  @NonNull
  public final TextView kidPrice;

  @NonNull
  public final TextView kidQty;

  @NonNull
  public final TextView kids;

  @NonNull
  public final TextView kidsPrice;

  @NonNull
  public final ImageView leaf;

  @NonNull
  public final ImageView leaf2;

  @NonNull
  public final Button minusButton1;

  @NonNull
  public final Button minusButton2;

  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView secondPricePersonsText;

  /**
   * Backs getProduct and the layout's expressions, and stays null until a product is stored here.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Backs getDetailProductViewModel, and stays null until a view model is stored here.
   */
  @Bindable
  protected DetailProductViewModel mDetailProductViewModel;

  /**
   * A subclass calls this after it has mapped the view tree, passing the view found for each id in
   * the same order as the field declarations. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass tracks.
   */
  protected FragmentDetailProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton1, Button addButton2, Button addToCarButton, TextView adultPrice,
      TextView adultQty, TextView adults, TextView adultsPrice, RecyclerView attractions,
      ImageView backgroundtop1, MaskableView backgroundtop1Mask, ImageView backgrountop2,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View divider,
      View divider2, TextView firstPricePersonsText, Guideline guideline17, Guideline guideline18,
      Guideline guideline20, Guideline guideline21, Guideline guideline22, Guideline guideline23,
      Guideline guideline28, Guideline guideline32, HeaderDetailBinding header, TextView includeText,
      TextView kidPrice, TextView kidQty, TextView kids, TextView kidsPrice, ImageView leaf,
      ImageView leaf2, Button minusButton1, Button minusButton2, ConstraintLayout motionLayout,
      TextView packageTitle, ProgressBar progressBar, TextView secondPricePersonsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton1 = addButton1;
    this.addButton2 = addButton2;
    this.addToCarButton = addToCarButton;
    this.adultPrice = adultPrice;
    this.adultQty = adultQty;
    this.adults = adults;
    this.adultsPrice = adultsPrice;
    this.attractions = attractions;
    this.backgroundtop1 = backgroundtop1;
    this.backgroundtop1Mask = backgroundtop1Mask;
    this.backgrountop2 = backgrountop2;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.divider = divider;
    this.divider2 = divider2;
    this.firstPricePersonsText = firstPricePersonsText;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.guideline23 = guideline23;
    this.guideline28 = guideline28;
    this.guideline32 = guideline32;
    this.header = header;
    // Makes this binding the header's container, so a rebind the header requests is routed through
    // this binding instead of being scheduled on its own.
    setContainedBinding(this.header);
    this.includeText = includeText;
    this.kidPrice = kidPrice;
    this.kidQty = kidQty;
    this.kids = kids;
    this.kidsPrice = kidsPrice;
    this.leaf = leaf;
    this.leaf2 = leaf2;
    this.minusButton1 = minusButton1;
    this.minusButton2 = minusButton2;
    this.motionLayout = motionLayout;
    this.packageTitle = packageTitle;
    this.progressBar = progressBar;
    this.secondPricePersonsText = secondPricePersonsText;
  }

  /**
   * It is abstract so the subclass decides how storing the product marks views dirty; null is
   * allowed by the annotation.
   */
  public abstract void setProduct(@Nullable Product product);

  /**
   * Returns the mProduct field directly and triggers no binding work.
   */
  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * It is abstract for the same reason as setProduct; null is allowed by the annotation.
   */
  public abstract void setDetailProductViewModel(@Nullable DetailProductViewModel detailProductViewModel);

  @Nullable
  public DetailProductViewModel getDetailProductViewModel() {
    return mDetailProductViewModel;
  }

  /**
   * Inflates fragment_detail_product with DataBindingUtil's default component. When attachToRoot
   * is true, the new views are added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to ViewDataBinding.inflateInternal, which inflates the layout and returns
   * the binding for it, typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailProductBinding>inflateInternal(inflater, R.layout.fragment_detail_product, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static FragmentDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailProductBinding>inflateInternal(inflater, R.layout.fragment_detail_product, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_detail_product, using the default
   * component.
   */
  @NonNull
  public static FragmentDetailProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the fragment_detail_product layout id and casts it to this type, so
   * the view must come from that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDetailProductBinding)bind(component, view, R.layout.fragment_detail_product);
  }
}
