/*
 * Implements the dialog_paths binding, which has no bindable values: it finds its views once and
 * keeps them. The dirty mask has a single full-refresh bit, set by invalidateAll. executeBindings
 * only clears that bit because there is no expression to evaluate. Twelve views are found through
 * the id table, and slot 0 holds the ConstraintLayout.
 */
package com.melveto.zoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

public class DialogPathsBindingImpl extends DialogPathsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 12 each map one id; with slot 0 added, the array size is 13, as passed to
    // mapBindings.
    sViewsWithIds.put(R.id.dialog_paths_year, 1);
    sViewsWithIds.put(R.id.dialog_paths_month, 2);
    sViewsWithIds.put(R.id.dialog_paths_day, 3);
    sViewsWithIds.put(R.id.dialog_paths_data_container, 4);
    sViewsWithIds.put(R.id.dialog_paths_progress, 5);
    sViewsWithIds.put(R.id.dialog_paths_coordinate_count, 6);
    sViewsWithIds.put(R.id.dialog_paths_coordinate_count_value, 7);
    sViewsWithIds.put(R.id.dialog_paths_start, 8);
    sViewsWithIds.put(R.id.dialog_paths_end, 9);
    sViewsWithIds.put(R.id.dialog_paths_step, 10);
    sViewsWithIds.put(R.id.dialog_paths_button_draw, 11);
    sViewsWithIds.put(R.id.dialog_paths_button_search, 12);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogPathsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DialogPathsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the base constructor's parameters. For example, slot 11 from
    // dialog_paths_button_draw becomes dialogPathsButtonDraw, and slot 1 becomes dialogPathsYear.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the lone dirty bit, so hasPendingBindings reports true until the first pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variables, so the value is ignored and every id is reported as
        // handled.
        return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is the only work done here, and it makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
