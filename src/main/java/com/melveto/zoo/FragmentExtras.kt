/*
 * Shows an extras screen with a shared header and three entries: one opens a recommend dialog, one
 * opens an external privacy page through an ACTION_VIEW intent, and one opens a contact dialog.
 * The contact entry works in two steps. A click asks ConfigurationViewModel to load configuration,
 * and the observer registered in initViewModel builds and shows DialogContact once a non-null
 * configuration is delivered. onDestroyView clears the view model when the view goes away.
 */
package com.melveto.zoo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melveto.zoo.databinding.FragmentExtrasBinding
import com.melveto.zoo.ui.DialogContact
import com.melveto.zoo.ui.DialogRecommend
import com.melveto.zoo.util.HeaderUtil
import com.melveto.zoo.viewmodel.ConfigurationViewModel
import com.melveto.zoo.views.CartButton

const val EXTRAS_TAG = "extras"

class FragmentExtras : Fragment() {

    private lateinit var binding: FragmentExtrasBinding
    private lateinit var confViewModel: ConfigurationViewModel
    private lateinit var dialog: DialogContact

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExtrasBinding.inflate(inflater, container, false)

        HeaderUtil.setProfileButtonVisibility(
            activity!!,
            this,
            binding.header.profileButton as ImageButton
        )

        HeaderUtil.setMainHeader(
            activity!!,
            this,
            binding.header.cartIcon as CartButton,
            binding.header.profileButton as ImageButton
        )

        binding.recommend.setOnClickListener {
            val dialog = DialogRecommend()
            dialog.show(fragmentManager!!, EXTRAS_TAG)
        }


        binding.privacy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.city-park.example/privacidad")
            startActivity(intent)
        }

        binding.contact.setOnClickListener {
            // confViewModel is read only when the entry is clicked, and by then onCreateView has
            // already assigned it below.
            confViewModel.loadConfiguration()
        }

        confViewModel = ViewModelProviders.of(this).get(ConfigurationViewModel::class.java)

        initViewModel()
        return binding.root
    }

    private fun initViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and a null
        // configuration shows nothing.
        confViewModel.configuration.observe(viewLifecycleOwner, Observer { configuration ->
            configuration?.let {
                dialog = DialogContact(configuration)

                // show can throw, for example after the fragment manager has saved its state, so
                // the failure is logged and sent to Crashlytics instead of crashing the screen.
                try {
                    dialog.show(requireActivity().supportFragmentManager, EXTRAS_TAG)
                } catch (e: Exception) {
                    Log.e("Error", "Error showing the contact dialog.")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        confViewModel.clear()
    }
}
