/*
 * Concrete binding for the payment capture layout. The static tables tell mapBindings which slot
 * of a 21-slot array each view lands in, and the constructor hands those slots to the parent's
 * typed fields. State is one dirty-flag word guarded by synchronizing on this. invalidateAll, or a
 * whole-object change of the included header, sets bits; requestRebind schedules executeBindings,
 * which clears the word and runs the header's pending bindings. The layout binds no expressions of
 * its own, so the header is the only thing a pass refreshes.
 */
package com.melveto.zoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;

public class ActivityPaymentCaptureBindingImpl extends ActivityPaymentCaptureBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 21 equals the slot count passed to mapBindings. setIncludes says that the view in
    // slot 0 contains the header_no_cart include, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(0, 
        new String[] {"header_no_cart"},
        new int[] {1},
        new int[] {R.layout.header_no_cart});
    // Maps view ids to slots 2 to 20, because slot 0 is the root and slot 1 the header. Each id
    // needs a distinct slot below 21.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView4, 2);
    sViewsWithIds.put(R.id.total, 3);
    sViewsWithIds.put(R.id.cardNumberText, 4);
    sViewsWithIds.put(R.id.cardNumber, 5);
    sViewsWithIds.put(R.id.userLoginPwdTxt, 6);
    sViewsWithIds.put(R.id.cardholder, 7);
    sViewsWithIds.put(R.id.expirationDateText, 8);
    sViewsWithIds.put(R.id.expirationDate, 9);
    sViewsWithIds.put(R.id.expirationDateBarrier, 10);
    sViewsWithIds.put(R.id.cvv, 11);
    sViewsWithIds.put(R.id.directionEmailText, 12);
    sViewsWithIds.put(R.id.email, 13);
    sViewsWithIds.put(R.id.payButton, 14);
    sViewsWithIds.put(R.id.cvvText, 15);
    sViewsWithIds.put(R.id.cardKind, 16);
    sViewsWithIds.put(R.id.guideline35, 17);
    sViewsWithIds.put(R.id.accept_tc, 18);
    sViewsWithIds.put(R.id.tc_txt_web_link, 19);
    sViewsWithIds.put(R.id.progress_circular_layout, 20);
  }

  /**
   * The root ConstraintLayout from slot 0, held so its tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityPaymentCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree under root once and returns an Object array indexed by slot,
    // which the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityPaymentCaptureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 1 matches the single observed slot that onFieldChange handles as case 0. The casts
    // follow the parent's parameter order: for example, slot 18 becomes acceptTc and slot 1
    // becomes the header binding.
    super(bindingComponent, root, 1
      , (android.widget.Switch) bindings[18]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.EditText) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.EditText) bindings[7]
      , (android.widget.EditText) bindings[11]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[12]
      , (android.widget.EditText) bindings[13]
      , (android.widget.EditText) bindings[9]
      , (androidx.constraintlayout.widget.Barrier) bindings[10]
      , (android.widget.TextView) bindings[8]
      , (androidx.constraintlayout.widget.Guideline) bindings[17]
      , (com.melveto.zoo.databinding.HeaderNoCartBinding) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.Button) bindings[14]
      , (android.widget.RelativeLayout) bindings[20]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that marked the root for binding, so it is not read again.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so it can later be looked up from that view.
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 (0x2) stands for the whole layout. Assigning instead of OR-ing drops older bits,
        // which does not matter because executeBindings never checks which bits are set.
        mDirtyFlags = 0x2L;
    }
    // The header keeps its own dirty flags, so it is invalidated separately.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are read under the same lock the writers take. The header is asked afterwards,
      // outside the lock, so the answer is true if either has work pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down, so observable data inside the header follows the same lifecycle as
    // this binding.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the header registered by setContainedBinding, is observed; any other id
    // returns false and requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((com.melveto.zoo.databinding.HeaderNoCartBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(com.melveto.zoo.databinding.HeaderNoCartBinding Header, int fieldId) {
    // BR._all means the whole header object changed; this sets flag 0 (0x1L).
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class that this change needs a rebind.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the header runs, so a change that arrives during this pass sets
      // them again and is handled by the next one.
      mDirtyFlags = 0;
    }
    // Executes the header's pending bindings as part of this pass.
    executeBindingsOn(header);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): null
    flag mapping end*/
}
