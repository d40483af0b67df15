package com.melveto.zoo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.melveto.zoo.databinding.FragmentDetailAttractionBinding
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.util.FirebaseInjection
import com.melveto.zoo.util.HeaderUtil
import com.melveto.zoo.util.Utils

/**
 * Key shared by newInstance and onCreate; both must use the same string.
 */
private const val ARG_ATTRACTION = "attraction"


/**
 * [fragment to show attraction details]
 */
class  FragmentDetailAttraction : Fragment() {
    private var attraction: Attraction? = null
    private lateinit var binding : FragmentDetailAttractionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The attraction only ever comes from arguments, so instances need to be built through
            // newInstance.
            attraction= it.getParcelable(ARG_ATTRACTION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentDetailAttractionBinding.inflate(inflater, container, false)
        binding.attraction = attraction

        // Must run after inflate, since it hides views through binding. It throws if the fragment
        // was created without an attraction argument.
        checkEmptyData()

        // create circular progress bar view for glide loading
        val circularProgressDrawable = CircularProgressDrawable(context!!)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()

        //load attraction banner image
        GlideApp
            .with(context!!)
            .load(FirebaseInjection.provideStorageReference(
                context!!,
                attraction!!.banner_image.toString()
                )
            )
            .placeholder(circularProgressDrawable)
            .fitCenter()
            .into(binding.imageHolder)

        // Set up the detail header with the cart icon and back button
        HeaderUtil.setDetailHeader(activity!!, this, binding.cartIcon, binding.backButton)

        // attraction must be set; a null attraction throws instead of showing the empty heart.
        if(attraction?.isFavorite!!)
            binding.favButton.setImageResource(R.drawable.ic_favorite)

        binding.favButton.setOnClickListener {
            // A null attraction throws here as well as at start-up.
            if(!attraction!!.isFavorite)
                binding.favButton.setImageResource(R.drawable.ic_favorite)
            else
                binding.favButton.setImageResource(R.drawable.ic_favorite_border)

            // The icon above is picked from the value before this flip, so the flip must stay
            // after it. The new value is then the one saved.
            attraction?.isFavorite = !attraction?.isFavorite!!
            Utils().setFavAttractionsDatabase(attraction?.isFavorite!!, attraction?.nombre)
        }
        return binding.root
    }

    // Hide the sections whose data is missing or marked "NULL"
    private fun checkEmptyData(){
        // A blank value, or text that trims to exactly "NULL", counts as missing. For example "
        // NULL " hides the section, while "null" does not because the match is case-sensitive.
        if (attraction!!.horario.isNullOrEmpty() || attraction!!.horario!!.trim() == "NULL") {
            binding.content.schedule.visibility = View.GONE
            binding.content.scheduleText.visibility = View.GONE
        }

        if (attraction!!.ecosistema.isNullOrEmpty() || attraction!!.ecosistema!!.trim() == "NULL") {
            binding.content.ecosystem.visibility = View.GONE
            binding.content.ecosystemText.visibility = View.GONE
        }

        if (attraction!!.fauna.isNullOrEmpty() || attraction!!.fauna!!.trim() == "NULL") {
            binding.content.fauna.visibility = View.GONE
            binding.content.faunaText.visibility = View.GONE
        }

        if (attraction!!.costo.isNullOrEmpty() || attraction!!.costo!!.trim() == "NULL") {
            binding.content.cost.visibility = View.GONE
            binding.content.costText.visibility = View.GONE
        }

        if (attraction!!.incluye.isNullOrEmpty() || attraction!!.incluye!!.trim() == "NULL") {
            binding.content.includedInPackage.visibility = View.GONE
            binding.content.includedInPackageText.visibility = View.GONE
        }

        if (attraction!!.texto.isNullOrEmpty() || attraction!!.texto!!.trim() == "NULL") {
            binding.content.description.visibility = View.GONE
            binding.content.descriptionCard.visibility = View.GONE
        }
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment  FragmentDetailAttraction.
         */
        @JvmStatic
        fun newInstance(attraction: Attraction) =
            FragmentDetailAttraction().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ATTRACTION, attraction)
                }
            }
    }

    override fun onDetach() {
        super.onDetach()
        // Calls onResume directly on every FragmentAnimals still held by the activity's fragment
        // manager each time this fragment detaches.
        activity!!.supportFragmentManager.fragments.forEach {
            if (it is FragmentAnimals) {
                it.onResume()
            }
        }
    }
}
