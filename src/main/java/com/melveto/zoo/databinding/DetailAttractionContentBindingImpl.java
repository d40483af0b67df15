/*
 * Binds an Attraction to the attraction detail layout and writes six text views: cost,
 * description, ecosystem, fauna, included-in-package and schedule. The public constructor maps the
 * layout into a 19-slot array, and the private constructor passes the views to the parent in its
 * parameter order. setAttraction sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears these bits under the lock, then trims each non-null
 * string and pushes it to its view.
 */
package com.melveto.zoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;
import com.melveto.zoo.entities.Attraction;

public class DetailAttractionContentBindingImpl extends DetailAttractionContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 18 hold the id-only views: labels, barriers, the description card and the
        // divider guideline. Slots 0 to 6 are the root and the six bound text views, which
        // mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scheduleText, 7);
        sViewsWithIds.put(R.id.scheduleBarrier, 8);
        sViewsWithIds.put(R.id.ecosystemText, 9);
        sViewsWithIds.put(R.id.ecosystemBarrier, 10);
        sViewsWithIds.put(R.id.faunaText, 11);
        sViewsWithIds.put(R.id.faunaBarrier, 12);
        sViewsWithIds.put(R.id.costText, 13);
        sViewsWithIds.put(R.id.costBarrier, 14);
        sViewsWithIds.put(R.id.includedInPackageText, 15);
        sViewsWithIds.put(R.id.includedInPackageBarrier, 16);
        sViewsWithIds.put(R.id.descriptionCard, 17);
        sViewsWithIds.put(R.id.field_divider, 18);
    }

    public DetailAttractionContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot index, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DetailAttractionContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot numbers jump around: cost is
        // slot 4 and schedule is slot 1. Each cast must match the view type at that slot.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags on the seven views that mapBindings found by tag.
        this.content.setTag(null);
        this.cost.setTag(null);
        this.description.setTag(null);
        this.ecosystem.setTag(null);
        this.fauna.setTag(null);
        this.includedInPackage.setTag(null);
        this.schedule.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, because the rebind writes into them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own passes the 0x3 test, so every view is rewritten even before any
                // attraction is set. In that case each view gets null.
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
        // Any other variable id returns false, so the caller knows this layout lacks that
        // variable.
        if (BR.attraction == variableId) {
            setAttraction((Attraction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttraction(@Nullable Attraction Attraction) {
        // Only the dirty bit is set under the lock. Example: flags 0x2 from construction become
        // 0x3 here, and a single pass serves both.
        this.mAttraction = Attraction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attraction);
        // Observers hear of the new attraction, and the binding pass is requested rather than run
        // at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside an Attraction is observed, so the views change only through setAttraction
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing in one locked step means a setAttraction during the pass sets a
        // fresh bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String attractionEcosistema = null;
        java.lang.String attractionIncluye = null;
        java.lang.String attractionTexto = null;
        java.lang.String attractionCosto = null;
        java.lang.String attractionHorario = null;
        java.lang.String attractionFauna = null;
        Attraction attraction = mAttraction;

        // All six strings are trimmed when non-null, so " 9:00 - 17:00 " shows as "9:00 - 17:00".
        // A null attraction leaves all six null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (attraction != null) {
                attractionEcosistema = attraction.getEcosistema();
                attractionCosto = attraction.getCosto();
                attractionFauna = attraction.getFauna();
                attractionIncluye = attraction.getIncluye();
                attractionTexto = attraction.getTexto();
                attractionHorario = attraction.getHorario();

                if (attractionEcosistema != null) {
                    attractionEcosistema = attractionEcosistema.trim();
                }
                if (attractionCosto != null) {
                    attractionCosto = attractionCosto.trim();
                }
                if (attractionFauna != null) {
                    attractionFauna = attractionFauna.trim();
                }
                if (attractionIncluye != null) {
                    attractionIncluye = attractionIncluye.trim();
                }
                if (attractionTexto != null) {
                    attractionTexto = attractionTexto.trim();
                }
                if (attractionHorario != null) {
                    attractionHorario = attractionHorario.trim();
                }
            }
        }
        // Uses the same mask as the read step, so views are written only after values were
        // recomputed. Null strings are passed to setText too.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, attractionCosto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, attractionTexto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ecosystem, attractionEcosistema);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fauna, attractionFauna);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.includedInPackage, attractionIncluye);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schedule, attractionHorario);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attraction
        flag 1 (0x2L): null
    flag mapping end*/
}
