/*
 * Supplies the map screen with markers, the details of a chosen animal or attraction, and the
 * device location. Markers load once at construction, and details are fetched on demand from
 * Firestore document references. Location starts from the last known fix, then follows
 * high-accuracy updates about once a second until stopLocationUpdates. The location permission
 * must be held before initLocation or startLocationUpdates are called.
 */
package com.melveto.zoo.viewmodel

import android.app.Application
import android.location.Location
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.firestore.DocumentReference
import com.melveto.zoo.entities.Animal
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.entities.ZooMarker
import com.melveto.zoo.repositories.AnimalRepository
import com.melveto.zoo.repositories.AttractionRepository
import com.melveto.zoo.repositories.MarkerRepository

class MapViewModel(application : Application) : AndroidViewModel(application) {

    private val _markers = MutableLiveData<List<ZooMarker>>()
    val markers : LiveData<List<ZooMarker>>
        get() = _markers

    private val _detailAnimal = MutableLiveData<Animal>()
    val detailAnimal : LiveData<Animal>
        get() = _detailAnimal

    private val _detailAttraction = MutableLiveData<Attraction>()
    val detailAttraction : LiveData<Attraction>
        get() = _detailAttraction

    private val _currLocation = MutableLiveData<Location>()
    val currLocation : LiveData<Location>
        get() = _currLocation

    /**
     * A single stored callback object, so stopLocationUpdates can remove exactly the one passed to
     * requestLocationUpdates. Empty batches are ignored.
     */
    private var locationCallback  = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            if(locationResult.locations.isNotEmpty())
            {
                _currLocation.postValue(locationResult.lastLocation)
            }
        }
    }

    private var fusedLocationClient: FusedLocationProviderClient
    private var locationRequest:LocationRequest

    var permissionGranted = false

    /**
     * Both intervals are 1000 ms: the desired update rate is once a second, and fastestInterval
     * caps delivery at that rate.
     */
    init {
        loadMarkers()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(application)
        locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 1000
        locationRequest.fastestInterval = 1000
    }
    private fun loadMarkers() {
        if(_markers.value == null) {
            // The same mutable list is posted after every marker, so observers see it grow one
            // item at a time. For example, three markers cause three posts holding 1, 2 and 3
            // items.
            val myMarkers = mutableListOf<ZooMarker>()
            MarkerRepository.getMarkers(object: MarkerRepository.OnMarkerLoadedCallback {
                override fun onMarkerLoaded(zooMarker: ZooMarker) {
                    myMarkers.add(zooMarker)
                    _markers.postValue(myMarkers)
                }
            })
        }
    }
    /**
     * A null reference is ignored, and the previous detail value stays.
     */
    fun getDetailAnimal(doc: DocumentReference?)
    {
        if(doc != null)
        {
            AnimalRepository.getAnimal(doc, object : AnimalRepository.OnAnimalLoadedCallback {
                override fun onAnimalLoaded(animal: Animal) {
                    _detailAnimal.postValue(animal)
                }
            })
        }
    }
    fun getDetailAttraction(doc: DocumentReference?)
    {
        if(doc != null)
        {
            AttractionRepository.getAttraction(doc, object : AttractionRepository.OnAttractionLoadedCallback {
                override fun onAttractionLoaded(attraction: Attraction) {
                    _detailAttraction.postValue(attraction)
                }
            })
        }
    }
    fun initLocation() {
        // lastLocation can succeed with a null result when no fix is cached, so currLocation may
        // be posted null. Continuous updates start only when this task succeeds.
        fusedLocationClient.lastLocation.addOnCompleteListener {  task ->
            if (task.isSuccessful) {
                _currLocation.postValue(task.result)
                startLocationUpdates()
            } else {
                Log.v("LOC","Location failed")
            }
        }
    }

    fun startLocationUpdates()
    {
        // A null Looper makes the callback run on the calling thread's Looper.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.v("LOC","Location updates succeed")
            } else {
                Log.v("LOC","Location updates failed")
            }}

    }
    fun stopLocationUpdates()
    {
        fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.v("LOC","Stop location updates succeed")
            } else {
                Log.v("LOC","Stop location updates failed")
            }}

    }

    /**
     * Posts null to both details, so observers must handle null as "nothing selected".
     */
    fun clear()
    {
        _detailAnimal.postValue(null)
        _detailAttraction.postValue(null)
    }
}
