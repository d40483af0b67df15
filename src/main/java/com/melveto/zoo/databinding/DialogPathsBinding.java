/*
 * Gives typed access to the twelve views of the dialog_paths layout: two buttons, two text labels,
 * a frame container, a progress bar and six EditText inputs. The layout has no bindable values, so
 * the class only holds view references and offers static inflate and bind factories. Every factory
 * resolves to ViewDataBinding with R.layout.dialog_paths, which builds the concrete subclass. That
 * subclass then passes the views to this constructor.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

public abstract class DialogPathsBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogPathsButtonDraw;

  @NonNull
  public final Button dialogPathsButtonSearch;

  @NonNull
  public final TextView dialogPathsCoordinateCount;

  @NonNull
  public final TextView dialogPathsCoordinateCountValue;

  @NonNull
  public final FrameLayout dialogPathsDataContainer;

  /**
   * The year, month, day, start, end and step fields are all EditText. Nothing in the binding
   * parses or checks what is typed into them.
   */
  @NonNull
  public final EditText dialogPathsDay;

  @NonNull
  public final EditText dialogPathsEnd;

  @NonNull
  public final EditText dialogPathsMonth;

  @NonNull
  public final ProgressBar dialogPathsProgress;

  @NonNull
  public final EditText dialogPathsStart;

  @NonNull
  public final EditText dialogPathsStep;

  @NonNull
  public final EditText dialogPathsYear;

  /**
   * _localFieldCount is passed straight to the base class; the subclass passes 0 because it
   * observes nothing. Each view is stored once in a final field.
   */
  protected DialogPathsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogPathsButtonDraw, Button dialogPathsButtonSearch,
      TextView dialogPathsCoordinateCount, TextView dialogPathsCoordinateCountValue,
      FrameLayout dialogPathsDataContainer, EditText dialogPathsDay, EditText dialogPathsEnd,
      EditText dialogPathsMonth, ProgressBar dialogPathsProgress, EditText dialogPathsStart,
      EditText dialogPathsStep, EditText dialogPathsYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogPathsButtonDraw = dialogPathsButtonDraw;
    this.dialogPathsButtonSearch = dialogPathsButtonSearch;
    this.dialogPathsCoordinateCount = dialogPathsCoordinateCount;
    this.dialogPathsCoordinateCountValue = dialogPathsCoordinateCountValue;
    this.dialogPathsDataContainer = dialogPathsDataContainer;
    this.dialogPathsDay = dialogPathsDay;
    this.dialogPathsEnd = dialogPathsEnd;
    this.dialogPathsMonth = dialogPathsMonth;
    this.dialogPathsProgress = dialogPathsProgress;
    this.dialogPathsStart = dialogPathsStart;
    this.dialogPathsStep = dialogPathsStep;
    this.dialogPathsYear = dialogPathsYear;
  }

  @NonNull
  public static DialogPathsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPathsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_paths and adds the result to root only when attachToRoot is true.
    return ViewDataBinding.<DialogPathsBinding>inflateInternal(inflater, R.layout.dialog_paths, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPathsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached and the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPathsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPathsBinding>inflateInternal(inflater, R.layout.dialog_paths, null, false, component);
  }

  public static DialogPathsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPathsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that came from dialog_paths, creating it if needed, and casts
    // the base lookup's result to this type.
    return (DialogPathsBinding)bind(component, view, R.layout.dialog_paths);
  }
}
