/*
 * Holds one decoded page of locations: its page number and list.
 */
package com.calvatro.bizs.travelguide.ui.favorite.viewmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationCityResult(
    val page: Int, val locations: List<LocationInfo>
)
