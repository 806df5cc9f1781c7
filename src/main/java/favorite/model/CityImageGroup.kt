/*
 * Holds the list of image entries that make up one city's group.
 */
package favorite.model

class CityImageGroup {

    val images = ArrayList<CityImages>()

}
