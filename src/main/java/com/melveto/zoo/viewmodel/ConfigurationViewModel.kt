/*
 * Holds the app configuration as LiveData. loadConfiguration() asks ConfigurationRepository and
 * posts whatever its callback delivers, null included. clear() posts null. Nothing loads when the
 * ViewModel is created, so a caller must start the load.
 */
package com.melveto.zoo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melveto.zoo.entities.Configuration
import com.melveto.zoo.repositories.ConfigurationRepository

class ConfigurationViewModel: ViewModel() {

    private val _configuration: MutableLiveData<Configuration> = MutableLiveData()
    val configuration: LiveData<Configuration>
        get() = _configuration

    fun loadConfiguration(){
        ConfigurationRepository.getConfiguration(object : ConfigurationRepository.OnConfigurationLoadedCallback{
            override fun onConfigurationLoaded(configuration: Configuration?) {
                _configuration.postValue(configuration)
            }
        })
    }

    fun clear(){
        _configuration.postValue(null)
    }
}
