/*
 * Wraps the list of videos found under the JSON key videos.
 */
package com.calvatro.bizs.travelguide.ui.favorite.viewmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationVideoResult(val videos: List<LocationVideoInfo>)
