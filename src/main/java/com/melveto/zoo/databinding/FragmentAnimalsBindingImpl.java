/*
 * Binds the animals screen: mapBindings collects the root, the included header binding and three
 * views by id into five slots, and the constructor passes them to the base class and marks
 * everything dirty. The header is the only observed field, so a change in it sets flag 0x1, and
 * each rebind runs the header's pending bindings through executeBindingsOn. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass on to the header, which keeps both bindings
 * in step.
 */
package com.melveto.zoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;

public class FragmentAnimalsBindingImpl extends FragmentAnimalsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is the included header, 2 to 4 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Root slot 0 includes R.layout.header under the tag name header, and its binding lands in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {1},
            new int[] {R.layout.header});
        // Views with ids take slots 2 to 4, after the include; for example animalsList is slot 3
        // and reaches the base class as its first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.animalsList, 3);
        sViewsWithIds.put(R.id.attractionsList, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAnimalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAnimalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the header with local id 0. bindings[1] is already a HeaderBinding
        // built by mapBindings, not a plain view.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melveto.zoo.databinding.HeaderBinding) bindings[1]
            , (com.melveto.zoo.views.CustomTabLayoutView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the invalidate-all flag. Flag 0 (0x1) is left for header
                // changes and is set in onChangeHeader.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so a full rebind also refreshes the header's own
        // views.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because this binding's
        // executeBindings runs it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header, so both bindings follow the fragment's lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the header. Any other id changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.melveto.zoo.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.melveto.zoo.databinding.HeaderBinding Header, int fieldId) {
        // A BR._all notice from the header sets flag 0x1 and returns true, asking for a rebind.
        // Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Called on every rebind, whichever flag was set, after this binding's flags are cleared.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
