/*
 * Concrete binding for fragment_extras. It maps the view tree into a seven-slot array and reserves
 * one local field, which it treats as the included header. Dirty state lives in mDirtyFlags,
 * guarded by this object's monitor: bit 0x1 is set when the header reports a whole-object change,
 * and bit 0x2 is set by invalidateAll. Invalidation, pending-binding checks and the lifecycle
 * owner are all forwarded to the header. executeBindings only clears the flags and runs the
 * header's bindings, because this layout has no expressions of its own.
 */
package com.melveto.zoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;

public class FragmentExtrasBindingImpl extends FragmentExtrasBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 is the included header and 2 to 6 are the
        // id-only views. The include entry records that the root contains the header layout, whose
        // binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {1},
            new int[] {R.layout.header});
        // Each id-only view maps to a fixed slot, which lets the constructor cast bindings[2]
        // through bindings[6] to their types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.recommend, 3);
        sViewsWithIds.put(R.id.contact, 4);
        sViewsWithIds.put(R.id.privacy, 5);
        sViewsWithIds.put(R.id.bottom_navigation_bar_limit, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set; the constructor then replaces this with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentExtrasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a seven-element array using tags and ids; the
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentExtrasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field, and onFieldChange treats local field id 0 as the header.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.melveto.zoo.databinding.HeaderBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout view now that mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass for both this binding and the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone marks everything dirty.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own flags, so it must be invalidated separately, or its views would
        // not be rebound.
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
        // Pending work in the header counts as pending here, because executeBindings also runs the
        // header's bindings.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that the header uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.melveto.zoo.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A true result asks the base class to schedule a rebind, and bit 0x1 records that the header
     * caused it.
     */
    private boolean onChangeHeader(com.melveto.zoo.databinding.HeaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks the header dirty; other field ids are
        // ignored.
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
        synchronized(this) {
            // All flags are cleared even though nothing here reads them, because this layout binds
            // no expressions itself.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings within this same pass.
        executeBindingsOn(header);
    }

    /**
     * The layout declares no variables; every id is reported as set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
