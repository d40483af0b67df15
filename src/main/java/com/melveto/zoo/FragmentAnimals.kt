/*
 * Shows the zoo's animals and attractions as two lists on one screen, and switches between them by
 * tab or by a horizontal swipe, fading one list in and the other out. onCreate gets the view
 * model, and onCreateView builds the adapters before the view model's observers use them. Each
 * observer passes its list to an adapter and hides that list's loading skeleton. onResume asks the
 * view model for both lists again, and the results reach the screen through the same observers.
 */
package com.melveto.zoo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.melveto.zoo.databinding.FragmentAnimalsBinding
import com.melveto.zoo.entities.Animal
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.ui.AdapterAnimal
import com.melveto.zoo.ui.AdapterPackageItem
import com.melveto.zoo.util.HeaderUtil
import com.melveto.zoo.util.OnSwipeTouchListener
import com.melveto.zoo.util.ViewsUtilities
import com.melveto.zoo.viewmodel.AnimalsViewModel
import com.melveto.zoo.views.CartButton
import com.melveto.zoo.views.CustomTabLayoutView
import java.util.Locale

class FragmentAnimals : Fragment(), CustomTabLayoutView.OnNavigationItemSelectedListener {
    private lateinit var adapterAnimal: AdapterAnimal
    private lateinit var adapterAttraction: AdapterPackageItem
    private lateinit var animalsViewModel: AnimalsViewModel
    private lateinit var viewsUtilities: ViewsUtilities
    private lateinit var binding: FragmentAnimalsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider keeps one view model for this fragment, so its lists survive the view being
        // rebuilt.
        animalsViewModel = ViewModelProviders.of(this).get(AnimalsViewModel::class.java)
        viewsUtilities = ViewsUtilities(context!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnimalsBinding.inflate(inflater)
        binding.tabs.setOnNavigationItemSelectedListener(this)

        // The attractions list starts hidden. Its first crossfade therefore sees it as not visible
        // and shows it.
        binding.attractionsList.visibility = View.GONE

        // A swipe right goes to animals and a swipe left to attractions. The tab bar is set to
        // match, and a repeated call for the list already shown does nothing because the crossfade
        // checks visibility.
        binding.root.setOnTouchListener(object : OnSwipeTouchListener(context!!) {
            override fun onSwipeRight() {
                crossfadeToAnimals()
                binding.tabs.selectedItem = CustomTabLayoutView.Menu.FirstTab
            }

            override fun onSwipeLeft() {
                crossfadeToAttractions()
                binding.tabs.selectedItem = CustomTabLayoutView.Menu.SecondTab
            }
        })

        HeaderUtil.setProfileButtonVisibility(activity!!, this, binding.header.profileButton as ImageButton)
        HeaderUtil.setMainHeader(activity!!, this, binding.header.cartIcon as CartButton, binding.header.profileButton as ImageButton)

        // Order matters here: the skeletons and observers in initViewModel use the lateinit
        // adapters, which initRecyclerViews must assign first.
        initRecyclerViews()
        initViewModel()

        return binding.root
    }

    /**
     * Also called by the detail screens as they close: the rows show the favourite marks changed
     * there at once, and the lists are loaded again for those changed elsewhere.
     */
    override fun onResume() {
        super.onResume()
        adapterAnimal.notifyDataSetChanged()
        adapterAttraction.notifyDataSetChanged()
        animalsViewModel.loadAnimals()
        animalsViewModel.loadAttractions()
    }

    private fun initViewModel() {
        fillAnimals()
        fillAttractions()
    }

    private fun fillAnimals() {
        // The skeleton shows shimmering placeholder rows in place of adapterAnimal until hide() is
        // called once data arrives.
        val skeletonAnimals = Skeleton.bind(binding.animalsList)
                .adapter(adapterAnimal)
                .shimmer(true)
                .load(R.layout.item_skeleton_animal)
                .show()

        val observer = Observer<List<Animal>> { list ->
            adapterAnimal.submitList(list.sortedBy { it.nombre?.uppercase(Locale.getDefault()) })

            skeletonAnimals.hide()
        }

        // Using viewLifecycleOwner ties the observer to this view, so a rebuilt view does not
        // leave older observers behind.
        animalsViewModel.animals.observe(viewLifecycleOwner, observer)
    }

    private fun fillAttractions() {
        val skeletonAttractions = Skeleton.bind(binding.attractionsList)
                .adapter(adapterAttraction)
                .shimmer(true)
                .load(R.layout.item_skeleton_package)
                .show()

        val observer = Observer<List<Attraction>> { list ->
            adapterAttraction.submitList(list)
            skeletonAttractions.hide()
        }

        animalsViewModel.attractions.observe(viewLifecycleOwner, observer)
    }

    private fun initRecyclerViews() {
        // A tap on a row opens that animal's detail screen. This requires the host activity to be
        // ActivityMain.
        adapterAnimal = AdapterAnimal(context!!, AdapterAnimal.Listener {
            val fragmentDetailAnimal = FragmentDetailAnimal.newInstance(it)

            (activity as ActivityMain).openFragment(fragmentDetailAnimal)
        })

        binding.animalsList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterAnimal
        }

        adapterAttraction = AdapterPackageItem(context!!, AdapterPackageItem.Listener {
            val fragmentDetailAttraction = FragmentDetailAttraction.newInstance(it)

            (activity as ActivityMain).openFragment(fragmentDetailAttraction)
        })

        binding.attractionsList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterAttraction
        }
    }

    private fun crossfadeToAttractions() {
        // Only a list that is not already visible is faded in. A second left swipe while
        // attractions show changes nothing.
        val animateAttractions = binding.attractionsList.visibility != View.VISIBLE
        if (animateAttractions) {
            viewsUtilities.showView(binding.attractionsList)
            viewsUtilities.hideView(binding.animalsList)
        }
    }

    private fun crossfadeToAnimals() {
        val animateAnimals = binding.animalsList.visibility != View.VISIBLE
        if (animateAnimals) {
            viewsUtilities.showView(binding.animalsList)
            viewsUtilities.hideView(binding.attractionsList)
        }
    }

    override fun onNavigationItemSelected(item: CustomTabLayoutView.Menu): Boolean {
        when (item) {
            CustomTabLayoutView.Menu.FirstTab -> crossfadeToAnimals()
            CustomTabLayoutView.Menu.SecondTab -> crossfadeToAttractions()
        }

        // Both tabs are handled, so the selection is always accepted.
        return true
    }
}
