/*
 * Holds a single cover image URL string for one image entry.
 */
package favorite.model

data class CityImages(var covers: String)
