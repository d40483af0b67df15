/*
 * Wraps one DeviceInfo in a single read-only data property.
 */
package com.melveto.zoo.entities

data class DeviceInfoRequest(
    val data: DeviceInfo
)
