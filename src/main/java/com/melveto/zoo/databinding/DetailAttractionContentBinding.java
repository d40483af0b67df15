/*
 * Declares the view handles and the Attraction variable for the attraction detail layout, and
 * offers static ways to create the binding. Every inflate overload inflates
 * R.layout.detail_attraction_content through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). DetailAttractionContentBindingImpl supplies the views
 * through the constructor and implements setAttraction.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;
import com.melveto.zoo.entities.Attraction;

/**
 * All view fields are final and non-null, and each is assigned once from the matching constructor
 * argument.
 */
public abstract class DetailAttractionContentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView cost;

  @NonNull
  public final Barrier costBarrier;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView descriptionCard;

  @NonNull
  public final TextView ecosystem;

  @NonNull
  public final Barrier ecosystemBarrier;

  @NonNull
  public final TextView ecosystemText;

  @NonNull
  public final TextView fauna;

  @NonNull
  public final Barrier faunaBarrier;

  @NonNull
  public final TextView faunaText;

  @NonNull
  public final Guideline fieldDivider;

  @NonNull
  public final TextView includedInPackage;

  @NonNull
  public final Barrier includedInPackageBarrier;

  @NonNull
  public final TextView includedInPackageText;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final Barrier scheduleBarrier;

  @NonNull
  public final TextView scheduleText;

  @Bindable
  protected Attraction mAttraction;

  /**
   * _localFieldCount is the number of observable fields this binding watches, and the subclass
   * passes 0.
   */
  protected DetailAttractionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView content, TextView cost, Barrier costBarrier, TextView costText,
      TextView description, CardView descriptionCard, TextView ecosystem, Barrier ecosystemBarrier,
      TextView ecosystemText, TextView fauna, Barrier faunaBarrier, TextView faunaText,
      Guideline fieldDivider, TextView includedInPackage, Barrier includedInPackageBarrier,
      TextView includedInPackageText, TextView schedule, Barrier scheduleBarrier,
      TextView scheduleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.cost = cost;
    this.costBarrier = costBarrier;
    this.costText = costText;
    this.description = description;
    this.descriptionCard = descriptionCard;
    this.ecosystem = ecosystem;
    this.ecosystemBarrier = ecosystemBarrier;
    this.ecosystemText = ecosystemText;
    this.fauna = fauna;
    this.faunaBarrier = faunaBarrier;
    this.faunaText = faunaText;
    this.fieldDivider = fieldDivider;
    this.includedInPackage = includedInPackage;
    this.includedInPackageBarrier = includedInPackageBarrier;
    this.includedInPackageText = includedInPackageText;
    this.schedule = schedule;
    this.scheduleBarrier = scheduleBarrier;
    this.scheduleText = scheduleText;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind, so the views change on
   * the later binding pass, not within this call.
   */
  public abstract void setAttraction(@Nullable Attraction attraction);

  @Nullable
  public Attraction getAttraction() {
    return mAttraction;
  }

  /**
   * root supplies the layout params. With attachToRoot true, the inflated view is also added to
   * root.
   */
  @NonNull
  public static DetailAttractionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailAttractionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailAttractionContentBinding>inflateInternal(inflater, R.layout.detail_attraction_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the view is left unattached.
   */
  @NonNull
  public static DetailAttractionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailAttractionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailAttractionContentBinding>inflateInternal(inflater, R.layout.detail_attraction_content, null, false, component);
  }

  /**
   * The view must come from the detail_attraction_content layout, because binding is looked up by
   * that layout id.
   */
  public static DetailAttractionContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailAttractionContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the library builds for this layout id.
    return (DetailAttractionContentBinding)bind(component, view, R.layout.detail_attraction_content);
  }
}
