/*
 * Holds typed references to the views of the detail_animal_content layout. These are a
 * NestedScrollView, a description TextView inside a CardView, and for each of eleven traits
 * (scientific name, class, order, family, distribution, habitat, feeding, gestation, litter,
 * longevity and current situation) two TextViews and a Barrier, plus one Guideline. It also
 * carries an Animal as its single bindable variable: setAnimal is left to the concrete subclass,
 * while getAnimal reads back the stored mAnimal. Instances come from the static inflate and bind
 * methods, which pass the detail_animal_content layout id to ViewDataBinding.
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
import com.melveto.zoo.entities.Animal;

public abstract class DetailAnimalContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView actualSituation;

  /**
   * A Barrier is a ConstraintLayout helper that sits at the outer edge of the views it references,
   * so views constrained to it move when those views grow. The same holds for every Barrier field
   * here.
   */
  @NonNull
  public final Barrier actualSituationBarrier;

  @NonNull
  public final TextView actualSituationText;

  @NonNull
  public final Barrier classBarrier;

  @NonNull
  public final TextView classField;

  @NonNull
  public final TextView classText;

  /**
   * A NestedScrollView, so content taller than its bounds scrolls inside it and can take part in
   * nested scrolling with a parent.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView descriptionCard;

  @NonNull
  public final TextView distribution;

  @NonNull
  public final Barrier distributionBarrier;

  @NonNull
  public final TextView distributionText;

  @NonNull
  public final TextView family;

  @NonNull
  public final Barrier familyBarrier;

  @NonNull
  public final TextView familyText;

  @NonNull
  public final TextView feeding;

  @NonNull
  public final Barrier feedingBarrier;

  @NonNull
  public final TextView feedingText;

  /**
   * A Guideline draws nothing; it gives other views in the ConstraintLayout a fixed line to
   * constrain against.
   */
  @NonNull
  public final Guideline fieldDivider;

  @NonNull
  public final TextView gestation;

  @NonNull
  public final Barrier gestationBarrier;

  @NonNull
  public final TextView gestationText;

  @NonNull
  public final TextView habitat;

  @NonNull
  public final Barrier habitatBarrier;

  @NonNull
  public final TextView habitatText;

  @NonNull
  public final TextView litter;

  @NonNull
  public final Barrier litterBarrier;

  @NonNull
  public final TextView litterText;

  @NonNull
  public final TextView longevity;

  @NonNull
  public final Barrier longevityBarrier;

  @NonNull
  public final TextView longevityText;

  @NonNull
  public final TextView order;

  @NonNull
  public final Barrier orderBarrier;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView scientificName;

  @NonNull
  public final Barrier scientificNameBarrier;

  @NonNull
  public final TextView scientificNameText;

  @Bindable
  protected Animal mAnimal;

  /**
   * 37 view arguments, matched by position. Many are TextView or Barrier, so swapping two of the
   * same type compiles but binds the wrong view.
   */
  protected DetailAnimalContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actualSituation, Barrier actualSituationBarrier, TextView actualSituationText,
      Barrier classBarrier, TextView classField, TextView classText, NestedScrollView content,
      TextView description, CardView descriptionCard, TextView distribution,
      Barrier distributionBarrier, TextView distributionText, TextView family,
      Barrier familyBarrier, TextView familyText, TextView feeding, Barrier feedingBarrier,
      TextView feedingText, Guideline fieldDivider, TextView gestation, Barrier gestationBarrier,
      TextView gestationText, TextView habitat, Barrier habitatBarrier, TextView habitatText,
      TextView litter, Barrier litterBarrier, TextView litterText, TextView longevity,
      Barrier longevityBarrier, TextView longevityText, TextView order, Barrier orderBarrier,
      TextView orderText, TextView scientificName, Barrier scientificNameBarrier,
      TextView scientificNameText) {
    // The local field count comes from the subclass and sizes the base class's table of observed
    // objects.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes one constructor argument and is final, so the view references cannot be
    // replaced after construction.
    this.actualSituation = actualSituation;
    this.actualSituationBarrier = actualSituationBarrier;
    this.actualSituationText = actualSituationText;
    this.classBarrier = classBarrier;
    this.classField = classField;
    this.classText = classText;
    this.content = content;
    this.description = description;
    this.descriptionCard = descriptionCard;
    this.distribution = distribution;
    this.distributionBarrier = distributionBarrier;
    this.distributionText = distributionText;
    this.family = family;
    this.familyBarrier = familyBarrier;
    this.familyText = familyText;
    this.feeding = feeding;
    this.feedingBarrier = feedingBarrier;
    this.feedingText = feedingText;
    this.fieldDivider = fieldDivider;
    this.gestation = gestation;
    this.gestationBarrier = gestationBarrier;
    this.gestationText = gestationText;
    this.habitat = habitat;
    this.habitatBarrier = habitatBarrier;
    this.habitatText = habitatText;
    this.litter = litter;
    this.litterBarrier = litterBarrier;
    this.litterText = litterText;
    this.longevity = longevity;
    this.longevityBarrier = longevityBarrier;
    this.longevityText = longevityText;
    this.order = order;
    this.orderBarrier = orderBarrier;
    this.orderText = orderText;
    this.scientificName = scientificName;
    this.scientificNameBarrier = scientificNameBarrier;
    this.scientificNameText = scientificNameText;
  }

  /**
   * Abstract: the concrete subclass decides how the Animal reaches mAnimal and when the views are
   * refreshed, and null is accepted.
   */
  public abstract void setAnimal(@Nullable Animal animal);

  @Nullable
  public Animal getAnimal() {
    // Returns whatever was last stored, possibly null; reading it does not start a binding pass.
    return mAnimal;
  }

  @NonNull
  public static DetailAnimalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailAnimalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root. When attachToRoot is false, root only supplies layout params and the
    // view is not added to it.
    return ViewDataBinding.<DetailAnimalContentBinding>inflateInternal(inflater, R.layout.detail_animal_content, root, attachToRoot, component);
  }

  @NonNull
  public static DetailAnimalContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailAnimalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same detached inflation that the single-argument overload relies
    // on.
    return ViewDataBinding.<DetailAnimalContentBinding>inflateInternal(inflater, R.layout.detail_animal_content, null, false, component);
  }

  public static DetailAnimalContentBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailAnimalContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated detail_animal_content layout; the result is cast to
    // this type.
    return (DetailAnimalContentBinding)bind(component, view, R.layout.detail_animal_content);
  }
}
