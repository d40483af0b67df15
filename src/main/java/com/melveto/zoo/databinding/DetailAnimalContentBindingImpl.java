/*
 * Binds an Animal to the animal detail layout and fills twelve text views with its fields. The
 * public constructor has mapBindings collect the layout's views into a 37-slot array, and the
 * private constructor hands those views to the parent binding in its parameter order. Setting the
 * animal marks a dirty bit and asks for a rebind. executeBindings later snapshots and clears the
 * bits, trims most strings and pushes them to the views. mDirtyFlags is the only state shared
 * between the setters and the binding pass, and each of them touches it only inside
 * synchronized(this).
 */
package com.melveto.zoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;
import com.melveto.zoo.entities.Animal;

/**
 * Keeps the current Animal in the inherited mAnimal and one dirty-flag word. Bit 0x1 means the
 * animal changed and bit 0x2 means a full refresh was requested.
 */
public class DetailAnimalContentBindingImpl extends DetailAnimalContentBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to a fixed slot, 13 to 36. Slots 0 to
        // 12 hold the root scroll view and the twelve bound text views, which mapBindings finds
        // through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.field_divider, 13);
        sViewsWithIds.put(R.id.scientificNameText, 14);
        sViewsWithIds.put(R.id.scientificNameBarrier, 15);
        sViewsWithIds.put(R.id.classText, 16);
        sViewsWithIds.put(R.id.classBarrier, 17);
        sViewsWithIds.put(R.id.orderText, 18);
        sViewsWithIds.put(R.id.orderBarrier, 19);
        sViewsWithIds.put(R.id.familyText, 20);
        sViewsWithIds.put(R.id.familyBarrier, 21);
        sViewsWithIds.put(R.id.feedingText, 22);
        sViewsWithIds.put(R.id.feedingBarrier, 23);
        sViewsWithIds.put(R.id.habitatText, 24);
        sViewsWithIds.put(R.id.habitatBarrier, 25);
        sViewsWithIds.put(R.id.litterText, 26);
        sViewsWithIds.put(R.id.litterBarrier, 27);
        sViewsWithIds.put(R.id.longevityText, 28);
        sViewsWithIds.put(R.id.longevityBarrier, 29);
        sViewsWithIds.put(R.id.gestationText, 30);
        sViewsWithIds.put(R.id.gestationBarrier, 31);
        sViewsWithIds.put(R.id.actualSituationText, 32);
        sViewsWithIds.put(R.id.actualSituationBarrier, 33);
        sViewsWithIds.put(R.id.distributionText, 34);
        sViewsWithIds.put(R.id.distributionBarrier, 35);
        sViewsWithIds.put(R.id.descriptionCard, 36);
    }

    public DetailAnimalContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is one more than the highest slot index, 36, so the array has room for every mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private DetailAnimalContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction fails with
        // ClassCastException. Arguments follow the parent constructor's parameter order, not slot
        // order: actualSituation is slot 10 and comes first. The 0 means no observable local
        // fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags on the thirteen views that mapBindings found by tag.
        this.actualSituation.setTag(null);
        this.classField.setTag(null);
        this.content.setTag(null);
        this.description.setTag(null);
        this.distribution.setTag(null);
        this.family.setTag(null);
        this.feeding.setTag(null);
        this.gestation.setTag(null);
        this.habitat.setTag(null);
        this.litter.setTag(null);
        this.longevity.setTag(null);
        this.order.setTag(null);
        this.scientificName.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Runs last because the requested rebind writes into the view fields, and those must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them. 0x2 on its own still
                // passes the 0x3 test in executeBindings, so every view is rewritten, with null if
                // no animal is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, animal or full refresh, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable returns false so the caller knows this layout lacks that variable.
        if (BR.animal == variableId) {
            setAnimal((Animal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnimal(@Nullable Animal Animal) {
        // Only the dirty bit is guarded by the lock, not mAnimal itself. Example: after
        // construction the flags are 0x2, and setAnimal turns them into 0x3, so one pending pass
        // handles both.
        this.mAnimal = Animal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the animal. requestRebind schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(BR.animal);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside an Animal object do not mark this
        // binding dirty. The views update only when setAnimal or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. A setAnimal that arrives during the pass
        // then sets a fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String animalOrden = null;
        java.lang.String animalHabitat = null;
        java.lang.String animalDescripcion = null;
        java.lang.String animalDistribucion = null;
        java.lang.String animalLongevidad = null;
        java.lang.String animalFamilia = null;
        java.lang.String animalGestacion = null;
        java.lang.String animalAlimentacion = null;
        java.lang.String animalCamada = null;
        java.lang.String animalNombre_cientifico = null;
        java.lang.String animalSituacion_actual = null;
        java.lang.String animalClase = null;
        // Reads the field once into a local, so the whole pass works from one Animal reference.
        Animal animal = mAnimal;

        // The 0x3 mask covers both bits, so a new animal or a full refresh recomputes the values.
        // With a null animal every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (animal != null) {
                animalOrden = animal.getOrden();
                animalHabitat = animal.getHabitat();
                animalDistribucion = animal.getDistribucion();
                animalLongevidad = animal.getLongevidad();
                animalNombre_cientifico = animal.getNombre_cientifico();
                animalAlimentacion = animal.getAlimentacion();
                animalCamada = animal.getCamada();
                animalSituacion_actual = animal.getSituacion_actual();
                animalClase = animal.getClase();
                animalDescripcion = animal.getDescripcion();
                animalFamilia = animal.getFamilia();
                animalGestacion = animal.getGestacion();

                // Each non-null string is trimmed, so "  Mammalia " shows as "Mammalia", and null
                // values skip the trim. situacion_actual, longevidad and distribucion are not
                // trimmed and reach their views exactly as read.
                if (animalOrden != null) {
                    // read animal.orden.trim()
                    animalOrden = animalOrden.trim();
                }
                if (animalHabitat != null) {
                    // read animal.habitat.trim()
                    animalHabitat = animalHabitat.trim();
                }
                if (animalAlimentacion != null) {
                    // read animal.alimentacion.trim()
                    animalAlimentacion = animalAlimentacion.trim();
                }
                if (animalCamada != null) {
                    // read animal.camada.trim()
                    animalCamada = animalCamada.trim();
                }
                if (animalClase != null) {
                    // read animal.clase.trim()
                    animalClase = animalClase.trim();
                }
                if (animalDescripcion != null) {
                    // read animal.descripcion.trim()
                    animalDescripcion = animalDescripcion.trim();
                }
                if (animalFamilia != null) {
                    // read animal.familia.trim()
                    animalFamilia = animalFamilia.trim();
                }
                if (animalGestacion != null) {
                    // read animal.gestacion.trim()
                    animalGestacion = animalGestacion.trim();
                }
                if (animalNombre_cientifico != null) {
                    // read animal.nombre_cientifico.trim()
                    animalNombre_cientifico = animalNombre_cientifico.trim();
                }
            }
        }
        // Uses the same mask as the read step, so views are written exactly when values were
        // recomputed. Null values are passed to setText as well.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actualSituation, animalSituacion_actual);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classField, animalClase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, animalDescripcion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distribution, animalDistribucion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.family, animalFamilia);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeding, animalAlimentacion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gestation, animalGestacion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.habitat, animalHabitat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.litter, animalCamada);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longevity, animalLongevidad);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.order, animalOrden);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scientificName, animalNombre_cientifico);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): animal
        flag 1 (0x2L): null
    flag mapping end*/
}
