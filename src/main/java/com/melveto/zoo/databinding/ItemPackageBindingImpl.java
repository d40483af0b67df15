/*
 * Binds one attraction row. mapBindings gathers four slots: 0 the root, 1 the name text view, 2
 * the image and 3 the favourite button. The last two are located through sViewsWithIds. Two dirty
 * bits, 0x1 from setAttraction and 0x2 from invalidateAll, are set under the instance lock before
 * a rebind is requested. executeBindings then takes and clears them and writes the attraction's
 * nombre into mboundView1.
 */
package com.melveto.zoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;

public class ItemPackageBindingImpl extends ItemPackageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 2);
        // Slot 1 is left for the name text view, which carries an expression and is not listed
        // here; the array size is 4.
        sViewsWithIds.put(R.id.favButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass takes favButton before img, so slot 3 is passed ahead of slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The name view reaches this point still carrying its plain tag; clearing it matches the
        // root on the line above.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass write the name even if setAttraction is never called.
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
        if (BR.attraction == variableId) {
            // A value of another type here raises ClassCastException; null is accepted.
            setAttraction((com.melveto.zoo.entities.Attraction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttraction(@Nullable com.melveto.zoo.entities.Attraction Attraction) {
        this.mAttraction = Attraction;
        synchronized(this) {
            // ORing preserves 0x2 if invalidateAll has not yet been consumed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attraction);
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
        java.lang.String attractionNombre = null;
        com.melveto.zoo.entities.Attraction attraction = mAttraction;

        // Either bit triggers the read: for flags 0x2 alone, 0x2 & 0x3 = 2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null attraction leaves attractionNombre null, and null is written to the text
                // view.
                if (attraction != null) {
                    // read attraction.nombre
                    attractionNombre = attraction.getNombre();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, attractionNombre);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attraction
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
