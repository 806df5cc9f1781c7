/*
 * Converts LocationCityResult to and from a JSON object with the keys page and locations. The
 * constructor resolves the delegate adapters for Int and List<LocationInfo> from the given Moshi
 * once. fromJson walks the fields by their index in the options list, and toJson writes both keys
 * in a fixed order. A required field that is missing or null throws instead of falling back to a
 * default.
 */
package com.calvatro.bizs.travelguide.ui.favorite.viewmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocationCityResultJsonAdapter(
    moshi : Moshi
) : JsonAdapter<LocationCityResult>() {
    /**
     * The order here sets the indexes 0 for page and 1 for locations that the when branch in
     * fromJson matches.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("page", "locations")
    private val intAdapter : JsonAdapter<Int> = moshi.adapter<Int>(
        Int::
        class.java,
        emptySet(),
        "page"
    ) 
    private val
            locationsAdapter : JsonAdapter<List<LocationInfo>> = moshi.adapter<List<LocationInfo>>(Types.newParameterizedType(List::
    class.java,
        LocationInfo::class.java),
        emptySet(),
        "locations") 
    
    override fun fromJson(reader: 
        JsonReader): LocationCityResult {
        // A null local means the key has not been seen yet. A key that appears twice keeps its
        // last value.
        var page : Int? = null
        var locations : List<LocationInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside the options. Both that name and its value
            // are skipped, so extra keys are tolerated.
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            // An explicit JSON null for page throws through unexpectedNull instead of storing
            // null.
            0 -> page = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page",
                "page",
                reader)
            1 -> locations = locationsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locations",
                "locations",
                reader)
            }
            }
        reader.endObject()
        // A key that never appeared throws through missingProperty. For example, {"page":2} fails
        // here on locations.
        return LocationCityResult((page
                        ?: throw Util.missingProperty("page",
                "page",
                reader)), (locations
                        ?: throw Util.missingProperty("locations", "locations", reader)))
        }
    
    override fun toJson(writer:
                        JsonWriter,
                        value_: LocationCityResult?) {
        // A null value is rejected outright; wrapping the adapter with nullSafe handles nulls
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("locations")
        locationsAdapter.toJson(writer, value_.locations)
        writer.endObject()
        }
    
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("LocationCityResult").append(')') }
    }
