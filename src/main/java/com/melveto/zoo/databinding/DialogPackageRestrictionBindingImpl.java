/*
 * Binds the package restriction dialog's message string to messageText with a two-bit dirty mask.
 * Bit 0x1 is set when setMessage stores a value, and 0x2 requests a full refresh. The constructor
 * finds the seven views and then invalidates, so the first binding pass writes the message.
 * executeBindings takes and clears the mask under the instance lock and sets the text if either
 * bit is set.
 */
package com.melveto.zoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;

public class DialogPackageRestrictionBindingImpl extends DialogPackageRestrictionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 2 to 7. Slot 1, messageText, is the only view with a bound value and is
    // not listed, and slot 0 holds the CardView.
    sViewsWithIds.put(R.id.icon_image, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.message_text_container, 4);
    sViewsWithIds.put(R.id.confirmation_text, 5);
    sViewsWithIds.put(R.id.cancel_button, 6);
    sViewsWithIds.put(R.id.accept_button, 7);
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  /**
   * Starts with every bit set; invalidateAll in the constructor replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public DialogPackageRestrictionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogPackageRestrictionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match the base constructor's parameters. For example, slot 7 from
    // accept_button becomes acceptButton, and slot 1 becomes messageText.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ScrollView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and messageText, the two views absent from sViewsWithIds, have their tags
    // cleared before the binding is recorded on the root.
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only message is accepted. Any other id returns false, and a non-String value fails the cast.
    if (BR.message == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
    synchronized(this) {
      // Setting the single change bit and then requesting a rebind defers the text update to
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String message = mMessage;
    // 0x3 covers both bits, so the text is written after setMessage (0x1) or invalidateAll (0x2).
    // With a mask of 0, nothing is written.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
    }
  }
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): null
    flag mapping end*/
}
