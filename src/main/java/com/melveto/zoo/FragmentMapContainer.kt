package com.melveto.zoo

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.firebase.firestore.GeoPoint
import com.melveto.zoo.entities.MapMenuEnum
import com.melveto.zoo.entities.ZooMarker
import com.melveto.zoo.ui.DialogPaths
import com.melveto.zoo.ui.ItemCamera
import com.melveto.zoo.ui.MapMenu
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.FirebaseInjection
import com.melveto.zoo.util.HeaderUtil
import com.melveto.zoo.util.LocationLogger
import com.melveto.zoo.util.PermissionUtils
import com.melveto.zoo.viewmodel.MapViewModel
import com.melveto.zoo.views.CartButton

/**
 * Map tab: the park map with its markers, the marker banner, the category menu, the camera item,
 * the paths button and the visitor's location log. The map is set up by
 * [FragmentMapContainerMapReadyCallback].
 */
class FragmentMapContainer : Fragment() {

    internal var isMapLoading = true
    internal lateinit var map: GoogleMap
    internal var currentPath: Polyline? = null
    // The park image laid over the map by drawOverlayImage.
    internal var panorama: GroundOverlay? = null
    internal val cameraFirstPos = LatLng(20.72882, -103.30965)

    internal lateinit var header: View
    internal lateinit var markerDetail: View
    internal lateinit var mapMenu: MapMenu
    internal lateinit var itemCamera: ItemCamera
    private lateinit var markerDetailTitle: TextView
    private lateinit var markerDetailSubtitle: TextView
    private lateinit var markerDetailImage: ImageView

    private val viewModel by lazy { ViewModelProviders.of(this).get(MapViewModel::class.java) }

    // One map marker per active ZooMarker drawn so far, and the category the menu shows (null: all).
    private val mapMarkers = mutableListOf<Marker>()
    private var drawnCount = 0
    private var category: String? = null
    private var selectedPosition: LatLng? = null

    internal val onCameraIdleListener: GoogleMap.OnCameraIdleListener = FragmentMapContainerCameraIdleListener
    internal val onCameraMoveListener: GoogleMap.OnCameraMoveListener = FragmentMapContainerCameraMoveListener
    internal val onCameraMoveStartedListener: GoogleMap.OnCameraMoveStartedListener =
        FragmentMapContainerCameraMoveStartedListener

    /**
     * Asks the view model for the detail of the tapped marker; the detail observers then show the
     * banner. Animals are read as animals, every other type as an attraction.
     */
    internal val onMarkerClickListener = object : GoogleMap.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker): Boolean {
            val zooMarker = marker.tag as ZooMarker
            selectedPosition = LatLng(zooMarker.lat!!, zooMarker.long!!)
            if (zooMarker.type == MapMenuEnum.ANIMAL.category) viewModel.getDetailAnimal(zooMarker.detail)
            else viewModel.getDetailAttraction(zooMarker.detail)
            return true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_map_container, container, false)
        val cartButton: CartButton = view.findViewById(R.id.cartIcon)
        header = view.findViewById(R.id.header)
        markerDetail = view.findViewById(R.id.marker_detail)
        markerDetailTitle = view.findViewById(R.id.marker_detail_title)
        markerDetailSubtitle = view.findViewById(R.id.marker_detail_subtitle)
        markerDetailImage = view.findViewById(R.id.marker_detail_image)
        mapMenu = view.findViewById(R.id.map_menu)
        itemCamera = view.findViewById(R.id.item_camera)

        val profileButton: ImageButton = view.findViewById(R.id.profileButton)
        HeaderUtil.setMainHeader(activity!!, this, cartButton, profileButton)
        HeaderUtil.setProfileButtonVisibility(activity!!, this, profileButton)
        val pathsDrawerListener = FragmentMapContainerInitPathsDrawerListener(this)
        view.findViewById<ImageButton>(R.id.paths_button).setOnClickListener(pathsDrawerListener)
        // A paths dialog that the system re-created with this page draws on it again.
        (childFragmentManager.findFragmentByTag("Dialog_Paths") as DialogPaths?)?.drawListener =
            FragmentMapContainerInitPathsDrawerCallback(pathsDrawerListener)

        mapMenu.setOnMenuItemClickListener(object : MapMenu.OnMenuItemClick {
            override fun onMenuItem(menuItem: MapMenuEnum?) {
                // BACK and null (dismissed) show every marker again.
                category = if (menuItem == null || menuItem == MapMenuEnum.BACK) null else menuItem.category
                for (marker in mapMarkers) marker.isVisible = isShown(marker.tag as ZooMarker)
            }
        })

        // "Open camera" zooms the map camera to the tapped marker, "Close camera" goes back to
        // the first view.
        itemCamera.setOnClickListener {
            if (itemCamera.itemState == ItemCamera.ItemState.OPEN) {
                selectedPosition?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 19.5f)) }
                itemCamera.itemState = ItemCamera.ItemState.CLOSE
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraFirstPos, 16.35f))
                itemCamera.itemState = ItemCamera.ItemState.OPEN
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isMapLoading = true
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment?
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().add(R.id.map_container, it).commit()
            }
        mapFragment.getMapAsync(FragmentMapContainerMapReadyCallback(this))
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.permissionGranted) viewModel.startLocationUpdates()
    }

    override fun onPause() {
        super.onPause()
        if (viewModel.permissionGranted) viewModel.stopLocationUpdates()
    }

    /**
     * Called once the map is ready: the markers, the marker details and the location log.
     */
    internal fun initViewModel() {
        mapMarkers.clear()
        drawnCount = 0
        viewModel.markers.observe(viewLifecycleOwner, Observer { zooMarkers ->
            // The list only grows, so only the markers not drawn yet are added.
            for (zooMarker in zooMarkers.drop(drawnCount)) {
                if (zooMarker.active != true) continue
                map.addMarker(MarkerOptions().position(LatLng(zooMarker.lat!!, zooMarker.long!!)))?.let {
                    it.tag = zooMarker
                    it.isVisible = isShown(zooMarker)
                    mapMarkers.add(it)
                }
            }
            drawnCount = zooMarkers.size
        })
        viewModel.detailAnimal.observe(viewLifecycleOwner, FragmentMapContainerInitViewModelAnimalObserver(this))
        viewModel.detailAttraction.observe(viewLifecycleOwner, FragmentMapContainerInitViewModelAttractionObserver(this))
        viewModel.currLocation.observe(viewLifecycleOwner, Observer { location ->
            // The last known location can be null.
            if (location != null) LocationLogger.logLocationUpdate(prefs.email!!, GeoPoint(location.latitude, location.longitude))
        })
    }

    private fun isShown(zooMarker: ZooMarker) = category == null || zooMarker.type == category

    internal fun checkLocationPermission() {
        if (PermissionUtils.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION)) startLocation()
        else requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), Constants.FINE_LOCATION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constants.FINE_LOCATION_REQUEST_CODE &&
            PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)
        ) startLocation()
    }

    private fun startLocation() {
        // Already tracking when the view model outlived an earlier view: onResume restarted it.
        if (viewModel.permissionGranted) return
        viewModel.permissionGranted = true
        viewModel.initLocation()
    }

    internal fun drawOverlayImage() {
        panorama = map.addGroundOverlay(
            GroundOverlayOptions()
                .image(BitmapDescriptorFactory.fromResource(R.drawable.map_overlay))
                .positionFromBounds(LatLngBounds(LatLng(20.72275, -103.31560), LatLng(20.73490, -103.30370)))
        )
    }

    internal fun setStyleMap() {
        // Hides the base map's own points of interest, so only the park's markers show.
        map.setMapStyle(MapStyleOptions("[{\"featureType\":\"poi\",\"stylers\":[{\"visibility\":\"off\"}]}]"))
    }

    internal fun showMarkerDetail(listener: View.OnClickListener, title: String?, subtitle: String?, image: String?) {
        markerDetailTitle.text = title
        markerDetailSubtitle.text = subtitle
        GlideApp.with(this)
            .load(FirebaseInjection.provideStorageReference(context!!, image.toString()))
            .into(markerDetailImage)
        markerDetail.setOnClickListener(listener)
        // A slide-out still running would hide the view when it ends, so it is ended first.
        markerDetail.clearAnimation()
        markerDetail.visibility = View.VISIBLE
        itemCamera.clearAnimation()
        itemCamera.itemState = ItemCamera.ItemState.OPEN
        itemCamera.visibility = View.VISIBLE
    }

    internal fun hideMarkerDetail() {
        // Clears the shown detail, so a new view does not show it again.
        viewModel.clear()
        slideRight(markerDetail)
    }

    internal fun hideItemCamera() {
        slideRight(itemCamera)
    }

    private fun slideRight(view: View) {
        if (view.visibility != View.VISIBLE) return
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 300
        animation.setAnimationListener(FragmentMapContainerAnimSlideRightViewListener(view))
        view.startAnimation(animation)
    }
}
