/*
 * Stand-in for the app's API server (see ApiServer.kt): videos of a place or city, the cities
 * and places a user has posted from, and journeys (app.journey.location.LocationApi,
 * app.network.journey.JourneyService).
 */
package server

fun Routes.placeRoutes() {
    // A place's lid gives the videos shot there; a city's lid gives the city's videos, narrowed by
    // place category (0 = all, 1 scenic spot ... 7 place name, as the city page's chips).
    get("api/v1/vod/location") { c ->
        val state = c.state
        val lid = c.q("lid")
        val city = state.cities.values.firstOrNull { it.lid == lid }
        if (city == null && lid !in state.places) throw ApiError(Codes.NOT_FOUND, "no such place")
        val category = c.qInt("category", 0)
        val list = state.videos.values.filter { v ->
            state.isPublic(v) && v.lids.any { l ->
                if (city == null) l == lid
                else (l == lid || state.places[l]?.cityCode == city.cityCode) && (category == 0 || state.places[l]?.category == category)
            }
        }.sortedByDescending { it.createdAt }
        mapOf("videos" to list.map { state.videoJson(it, c.viewer?.uid) })
    }
    // Without cityCode: the cities the caller has posted from; with it: the caller's places in that
    // city. sort "name" by name, "add" by first post, anything else ("date") by latest post.
    get("api/v1/location/user/city") { c ->
        val me = c.login()
        val state = c.state
        val mine = state.videos.values.filter { it.owner == me.uid && state.isVisible(it, me.uid) }.sortedBy { it.createdAt }
        val cityCode = c.query["cityCode"].orEmpty()
        val category = c.qInt("category", 0)
        val posts = mine.flatMap { v -> v.lids.mapNotNull { l -> state.places[l]?.let { p -> Triple(p, v.createdAt, l) } } }
        val found: List<Pair<String, List<Long>>> = if (cityCode.isEmpty())
            posts.mapNotNull { (p, at) -> state.cities[p.cityCode]?.let { it.lid to at } }.groupBy({ it.first }, { it.second }).toList()
        else posts.filter { (p) -> p.cityCode == cityCode && (category == 0 || p.category == category) }
            .groupBy({ it.third }, { it.second }).toList()
        val sorted = when (c.query["sort"]) {
            "name" -> found.sortedBy { state.placeJson(it.first)["poiName"].toString() }
            "add" -> found.sortedBy { it.second.min() }
            else -> found.sortedByDescending { it.second.max() }
        }
        val page = c.qInt("page", 0)
        mapOf("page" to page, "locations" to sorted.page(page, RANK_PAGE_SIZE).map { state.placeJson(it.first) })
    }
    // Journeys the caller owns or is a member of; the only caller asks for page 1 first, so pages here count from 1.
    get("api/v1/schedules") { c ->
        val me = c.login()
        val list = c.state.schedules.values.filter { me.uid in it.members }.reversed()
        val page = maxOf(c.qInt("page", 1), 1) - 1
        mapOf("page" to paging(page, PAGE_SIZE, list.size), "schedules" to list.page(page, PAGE_SIZE).map { c.state.scheduleJson(it) })
    }
    post("api/v1/schedule") { c ->
        val me = c.login()
        @Suppress("UNCHECKED_CAST")
        val members = (c.json["users"] as? List<Map<String, Any?>>).orEmpty().mapNotNull { it["uid"]?.toString() }
        val days = (c.json["dailySchedules"] as? List<*>).orEmpty()
        c.state.scheduleJson(c.state.addSchedule(me.uid, c.str("name"), c.optStr("destinationCity").orEmpty(),
            c.optStr("destinationCityCode").orEmpty(), days, members))
    }
    get("api/v1/schedule") { c ->
        val me = c.login()
        val s = c.state.schedules[c.q("id")]?.takeIf { me.uid in it.members } ?: throw ApiError(Codes.NOT_FOUND, "no such journey")
        c.state.scheduleJson(s)
    }
}
