/*
 * Shows the detail screen for one Animal that is handed in through the fragment's arguments.
 * newInstance packs the Animal into a Bundle, onCreate reads it back into `animal`, and
 * onCreateView binds it to the layout. onCreateView then hides empty fields, sets and wires the
 * favourite icon, and loads the banner image with Glide behind a spinning placeholder. Every step
 * reads the shared `animal` field, and the favourite button changes its isFavorite flag in place.
 * When the fragment detaches, each FragmentAnimals in the activity's fragment manager gets
 * onResume called on it.
 */
package com.melveto.zoo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.melveto.zoo.databinding.FragmentDetailAnimalBinding
import com.melveto.zoo.entities.Animal
import com.melveto.zoo.util.FirebaseInjection
import com.melveto.zoo.util.HeaderUtil
import com.melveto.zoo.util.Utils
import com.melveto.zoo.util.ViewsUtilities

/**
 * newInstance writes the Animal under this key and onCreate reads it back, so both must use the
 * same key or `animal` stays null.
 */
private const val ARG_ANIMAL = "animal"

class FragmentDetailAnimal : Fragment() {

    private lateinit var  viewsUtilities:ViewsUtilities
    /**
     * Null until onCreate reads the arguments, and onCreateView and checkEmptyData dereference it
     * with `!!`, so the fragment must be created through newInstance.
     */
    private var animal:Animal? = null
    /**
     * Assigned only in onCreateView, so any code that touches views, checkEmptyData included, must
     * run after the inflate.
     */
    private lateinit var binding:FragmentDetailAnimalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
           animal = it.getParcelable(ARG_ANIMAL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = FragmentDetailAnimalBinding.inflate(inflater, container, false)
        // The layout reads the animal's fields through this data-binding variable.
        binding.animal = animal
        // Must come after `binding` is assigned, because it sets view visibilities through it.
        checkEmptyData()
        // The icon otherwise stays as the layout defines it, and only a favourite animal switches
        // to the filled heart here.
        if(animal?.isFavorite!!){
            binding.favButton.setImageResource(R.drawable.ic_favorite)
        }

        binding.favButton.setOnClickListener{

            // The icon is picked from the state before the toggle, so an animal that is not yet a
            // favourite gets the filled heart.
            if(!animal!!.isFavorite){
                binding.favButton.setImageResource(R.drawable.ic_favorite)
            } else {
                binding.favButton.setImageResource(R.drawable.ic_favorite_border)
            }
            // `isFavorite != true` turns true into false and false into true.
            animal?.isFavorite = animal?.isFavorite != true
            // Runs after the flip, so it stores the new state, keyed by the animal's nombre.
            Utils().setFavAnimalsDatabase(animal?.isFavorite!!, animal?.nombre)
        }

        /**************************************************************************************************************************/
        /***********************************************GLIDE ENTRE FOTOS**********************************************************/
        /**************************************************************************************************************************/

        val circularProgressDrawable = CircularProgressDrawable(context!!)
        // Stroke width and radius are in pixels, and start() makes the spinner animate while it
        // serves as the placeholder.
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()

        // FirebaseInjection turns foto_banner into a storage reference, and the spinner stays in
        // imageHolder until the image arrives.
        GlideApp.with(context!!)
            .load(FirebaseInjection.provideStorageReference(context!!, animal!!.foto_banner.toString()))
            .placeholder(circularProgressDrawable)
            .fitCenter()
            .into(binding.imageHolder)

        // HeaderUtil receives the activity, this fragment and the cart and back views to set up
        // the detail header.
        HeaderUtil.setDetailHeader(activity!!,this,binding.cartIcon,binding.backButton)

        return binding.root
    }

    // Hides the fields whose value is missing, empty or the literal "NULL"
    private fun checkEmptyData(){

        // Trimming makes "  NULL " count as missing, but the comparison is case-sensitive, so
        // "null" in lower case stays visible.
        if(animal!!.nombre_cientifico.isNullOrEmpty() || animal!!.nombre_cientifico!!.trim() == "NULL"){
            binding.scientificName.visibility = View.GONE
            // The scientific name is shown both outside and inside the content section, so all
            // three views are hidden together.
            binding.content.scientificName.visibility = View.GONE
            binding.content.scientificNameText.visibility = View.GONE
        }
        if(animal!!.clase.isNullOrEmpty() || animal!!.clase!!.trim() == "NULL"){
            binding.content.classField.visibility = View.GONE
            binding.content.classText.visibility = View.GONE
        }
        if(animal!!.orden.isNullOrEmpty() || animal!!.orden!!.trim() == "NULL"){
            binding.content.order.visibility = View.GONE
            binding.content.orderText.visibility = View.GONE
        }
        if(animal!!.familia.isNullOrEmpty() || animal!!.familia!!.trim() == "NULL"){
            binding.content.family.visibility = View.GONE
            binding.content.familyText.visibility = View.GONE
        }
        if(animal!!.alimentacion.isNullOrEmpty() || animal!!.alimentacion!!.trim() == "NULL"){
            binding.content.feeding.visibility = View.GONE
            binding.content.feedingText.visibility = View.GONE
        }
        if(animal!!.camada.isNullOrEmpty() || animal!!.camada!!.trim() == "NULL"){
            binding.content.litter.visibility = View.GONE
            binding.content.litterText.visibility = View.GONE
        }
        if(animal!!.gestacion.isNullOrEmpty() || animal!!.gestacion!!.trim() == "NULL"){
            binding.content.gestation.visibility = View.GONE
            binding.content.gestationText.visibility = View.GONE
        }
        if(animal!!.longevidad.isNullOrEmpty() || animal!!.longevidad!!.trim() == "NULL"){
            binding.content.longevity.visibility = View.GONE
            binding.content.longevityText.visibility = View.GONE
        }
        if(animal!!.situacion_actual.isNullOrEmpty() || animal!!.situacion_actual!!.trim() == "NULL"){
            binding.content.actualSituation.visibility = View.GONE
            binding.content.actualSituationText.visibility = View.GONE
        }
        if(animal!!.distribucion.isNullOrEmpty() || animal!!.distribucion!!.trim() == "NULL"){
            binding.content.distribution.visibility = View.GONE
            binding.content.distributionText.visibility = View.GONE
        }
        // For the description, the whole card is hidden along with its label.
        if(animal!!.descripcion.isNullOrEmpty() || animal!!.descripcion!!.trim() == "NULL"){
            binding.content.description.visibility = View.GONE
            binding.content.descriptionCard.visibility = View.GONE
        }
    }

    /**************************************************************************************************************************/
    /************************************************CICLO DE VIDA DE FRAGMENTO************************************************/
    /**************************************************************************************************************************/
    override fun onDetach() {
        super.onDetach()

        // Calls onResume directly on every FragmentAnimals the activity's fragment manager
        // currently holds.
        for (fragment in activity!!.supportFragmentManager.fragments) {
            if (fragment is FragmentAnimals) {
                fragment.onResume()
            }
        }

    }


    private fun pause(){

    }

    private fun play(){

    }



    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param animal Animal.
         * @return A new instance of fragment FragmentDetailAnimal.
         */
        @JvmStatic
        fun newInstance(animal: Animal) =
            FragmentDetailAnimal().apply {
                // The Animal goes in as a Parcelable, and onCreate reads it back with
                // getParcelable under ARG_ANIMAL.
                arguments = Bundle().apply {
                    putParcelable(ARG_ANIMAL, animal)
                }
            }
    }
}
