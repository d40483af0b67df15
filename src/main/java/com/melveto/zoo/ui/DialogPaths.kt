/*
 * Lets the user enter a year, month and day, fetches that day's GeoPoint log for the stored email
 * through LocationRepository, and hands a start/end/step slice of it to drawListener. The search
 * click shows a progress bar and starts the request. The load callback hides the bar and stores
 * the result in coords. It then either fills the range fields with defaults that cover the whole
 * log and enables Draw, or clears and disables them when the log is empty. The draw click only
 * reads coords, so it sends nothing until a load has returned at least one point. onStart widens
 * the window to 95% of the screen.
 */
package com.melveto.zoo.ui

import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.firebase.firestore.GeoPoint
import com.melveto.zoo.R
import com.melveto.zoo.databinding.DialogPathsBinding
import com.melveto.zoo.prefs
import com.melveto.zoo.repositories.LocationRepository

/**
 * Dialog that loads one day's logged coordinates and passes a chosen slice of them to
 * drawListener. A dialog that the system re-creates is built with no listener, and the map page
 * that shows it hands its own again.
 */
class DialogPaths(var drawListener: DrawCallback? = null) : DialogFragment() {

    private lateinit var binding: DialogPathsBinding
    /**
     * Last loaded log: null until the first load returns, replaced by each later search, and read
     * by the draw click.
     */
    private var coords: ArrayList<GeoPoint>? = null

    /**
     * Receives a new list holding only the chosen points, not the loaded log itself.
     */
    interface DrawCallback {
        fun draw(coordinates: ArrayList<GeoPoint>)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = DialogPathsBinding.inflate(inflater, container, false)

        // Button Search
        binding.dialogPathsButtonSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.dialogPathsProgress.bringToFront()
                // The bar is hidden again only inside locationLogLoaded, so it stays up while the
                // request is pending.
                binding.dialogPathsProgress.visibility = View.VISIBLE
                val year:String = binding.dialogPathsYear.text.toString()
                val month:String = binding.dialogPathsMonth.text.toString()
                val day:String = binding.dialogPathsDay.text.toString()
                // Padded to LocationLogger's yyyy-MM-dd key: year 2021, month 3, day 7 gives
                // "2021-03-07".
                val date = "$year-${month.padStart(2, '0')}-${day.padStart(2, '0')}"

                // The !! throws if no email is stored, so searching needs a signed-in email.
                LocationRepository.getLocationLog(
                        prefs.email!!,
                        date,
                        object : LocationRepository.LocationLogListener {
                            override fun locationLogLoaded(coordinates: ArrayList<GeoPoint>) {
                                binding.dialogPathsProgress.visibility = View.GONE

                                coords = coordinates
                                // The defaults cover the whole log. Because draw treats end as
                                // exclusive, a 120-point log with start 0, end 120 and step 1
                                // sends indices 0 to 119, all 120 points.
                                if(coordinates.isNotEmpty()){
                                    binding.dialogPathsCoordinateCountValue.text = "${coordinates.count()}"
                                    binding.dialogPathsStart.isEnabled = true
                                    binding.dialogPathsEnd.isEnabled = true
                                    binding.dialogPathsStep.isEnabled = true
                                    binding.dialogPathsStart.setText("0")
                                    binding.dialogPathsEnd.setText(coords!!.count().toString())
                                    binding.dialogPathsStep.setText("1")
                                    binding.dialogPathsButtonDraw.isEnabled = true
                                    binding.dialogPathsButtonDraw.alpha = 1f
                                }
                                else{
                                    binding.dialogPathsCoordinateCountValue.text  = getText(R.string.dialog_path_coord_count)
                                    binding.dialogPathsStart.setText("")
                                    binding.dialogPathsEnd.setText("")
                                    binding.dialogPathsStep.setText("")
                                    binding.dialogPathsStart.isEnabled = false
                                    binding.dialogPathsEnd.isEnabled = false
                                    binding.dialogPathsStep.isEnabled = false
                                    binding.dialogPathsButtonDraw.isEnabled = false
                                    binding.dialogPathsButtonDraw.alpha = .5f
                                }
                            }
                        }
                )
            }
        })


        // Button Draw
        binding.dialogPathsButtonDraw.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Log.v("Draw", "Click")
                val selectedCoords = ArrayList<GeoPoint>()

                // The catch takes empty or non-numeric fields, a step of zero or less (Kotlin's
                // step throws on these), and indices outside the log. Each of these logs one line
                // and draws nothing, because the exception comes before draw is called.
                try {
                    if (coords != null) {
                        if (coords!!.isNotEmpty()){
                            val start: Int = Integer.parseInt(binding.dialogPathsStart.text.toString())
                            val end: Int = Integer.parseInt(binding.dialogPathsEnd.text.toString())
                            val step = Integer.parseInt(binding.dialogPathsStep.text.toString())
                            // until excludes end, so start 10, end 50 and step 5 pick indices 10,
                            // 15, up to 45, eight points. If start is not below end the range is
                            // empty and an empty list still goes to draw.
                            for (i in start until end step step) {
                                selectedCoords.add(coords!![i])
                            }
                            // With no listener set, the slice is built and then dropped.
                            drawListener?.draw(selectedCoords)
                        }
                    }

                } catch (e: Exception){
                    Log.e("Error", "Not valid draw")
                }
            }
        })

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // onStart runs once the dialog exists, which the !! on dialog and window relies on.
        val window = dialog!!.window
        val size = Point()

        // Store dimensions of the screen in `size`
        window!!.windowManager.defaultDisplay.getSize(size)

        // Set the width of the dialog proportional to 95% of the screen width
        window.setLayout((size.x * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

}
