package com.melveto.zoo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melveto.zoo.entities.Animal
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.repositories.AnimalRepository
import com.melveto.zoo.repositories.AttractionRepository

class AnimalsViewModel : ViewModel() {
    private val _animals: MutableLiveData<List<Animal>> =
        MutableLiveData()
    val animals: LiveData<List<Animal>>
        get() = _animals

    private val _attractions: MutableLiveData<List<Attraction>> =
        MutableLiveData()
    val attractions: LiveData<List<Attraction>>
        get() = _attractions

    init {
        // Both loads start as soon as the ViewModel is created; FragmentAnimals runs them again
        // whenever its lists are shown anew.
        loadAnimals()
        loadAttractions()
    }

    // A new list each time, so favourites changed elsewhere are marked.
    fun loadAnimals(){
        val myAnimals = arrayListOf<Animal>()
        AnimalRepository.getAnimals(object : AnimalRepository.OnAnimalLoadedCallback{
            override fun onAnimalLoaded(animal: Animal) {
                myAnimals.add(animal)
                // The same growing list instance is re-posted after each item, so observers
                // first see partial lists. Posts queued before the main thread runs collapse
                // into the last one.
                _animals.postValue(myAnimals)
            }
        })
    }

    fun loadAttractions(){
        val myAttractions = arrayListOf<Attraction>()
        AttractionRepository.getAttractions(object : AttractionRepository.OnAttractionLoadedCallback{
            override fun onAttractionLoaded(attraction: Attraction) {
                myAttractions.add(attraction)
                _attractions.postValue(myAttractions)
            }
        })
    }
}
