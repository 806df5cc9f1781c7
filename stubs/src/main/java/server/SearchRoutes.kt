/*
 * Stand-in for the app's API server (see ApiServer.kt): searches, video upload and the stored
 * files (app.feed.service.VideoService, PlayFeedService). The upload target is this server:
 * PUT or POST the bytes to the uploadUrl ("storage/videos/<vid>.mp4") with the securityToken in
 * an "x-security-token" header or a "securityToken" query parameter.
 */
package server

fun Routes.searchRoutes() {
    for (type in listOf("video", "common", "user", "location")) get("api/v1/search/$type") { c ->
        val keyword = c.query["keyword"].orEmpty().trim()
        val page = c.qInt("page", 0)
        val viewer = c.viewer?.uid
        val result = LinkedHashMap<String, Any?>()
        if (type == "video" || type == "common")
            result["videos"] = matchingVideos(c.state, keyword, viewer).page(page, PAGE_SIZE).map { c.state.videoJson(it, viewer) }
        if (type == "user" || type == "common")
            result["users"] = c.state.users.values.filter { keyword.isNotEmpty() && (it.name.contains(keyword, true) || it.uid == keyword) }
                .page(page, PAGE_SIZE).map { c.state.userJson(it, viewer) }
        if (type == "location" || type == "common")
            result["locations"] = matchingPlaces(c.state, keyword).page(page, PAGE_SIZE).map { c.state.placeJson(it) }
        result
    }
    get("api/v1/search/tag") { c ->
        val tag = c.q("tag").removePrefix("#")
        val page = c.qInt("page", 0)
        val list = c.state.videos.values.filter { c.state.isPublic(it) && it.tags.any { t -> t.equals(tag, true) } }.sortedByDescending { it.createdAt }
        mapOf("videos" to list.page(page, PAGE_SIZE).map { c.state.videoJson(it, c.viewer?.uid) }, "isHaveNext" to (list.size > (page + 1) * PAGE_SIZE))
    }
    // The place picker of the publish screen: places and cities by name or address.
    get("api/v1/location/search") { c ->
        val page = c.qInt("page", 0)
        val list = matchingPlaces(c.state, c.query["keyword"].orEmpty().trim())
        mapOf("page" to paging(page, PAGE_SIZE, list.size), "locations" to list.page(page, PAGE_SIZE).map { c.state.placeJson(it) })
    }
    post("api/v1/vod/upload") { c ->
        val me = c.login()
        @Suppress("UNCHECKED_CAST")
        val lids = (c.json["locations"] as? List<Map<String, Any?>>).orEmpty().mapNotNull { c.state.placeFor(it) }
        val tags = (c.json["tags"] as? List<*>).orEmpty().map { it.toString().removePrefix("#") }.filter { it.isNotBlank() }
        val attend = c.json["attendCampaign"] == true
        val up = c.state.createUpload(me.uid, c.optStr("title").orEmpty(), c.optStr("description").orEmpty(), tags, lids, attend)
        val endPoint = "${c.state.baseUrl}storage/"
        mapOf("assetId" to up.assetId, "vid" to up.vid, "uploadUrl" to endPoint + up.key, "ak" to up.ak, "sk" to up.sk,
            "securityToken" to up.securityToken, "bucket" to up.key.substringBefore('/'), "objectKey" to up.key.substringAfter('/'),
            "endPoint" to endPoint, "location" to "local", "projectId" to "local")
    }
    post("api/v1/vod/upload/confirm") { c ->
        val v = c.state.video(c.str("vid"), c.login().uid)
        mapOf("vid" to v.vid, "examineType" to v.review.examineType, "examineTypeName" to v.review.label)
    }
    for (method in listOf("PUT", "POST")) prefix(method, "storage/") { c ->
        val token = c.header("x-security-token") ?: c.query["securityToken"]
        val v = c.state.receiveUpload(c.path.removePrefix("storage/"), token, c.body)
        c.state.log("Upload of ${v.vid} received (${c.body.size} bytes): under review")
        mapOf("vid" to v.vid, "size" to c.body.size, "examineType" to v.review.examineType)
    }
    prefix("GET", "storage/") { c -> stored(c, c.path) }
    prefix("GET", "files/") { c -> stored(c, c.path.removePrefix("files/")) }
}

private fun stored(c: Call, key: String): Raw {
    c.state.files[key]?.let { return Raw(it.bytes, it.contentType) }
    val resource = if (key.contains("..") || key.endsWith(".json")) null
    else ApiServer::class.java.getResourceAsStream("/server/$key")?.use { it.readBytes() }
    return Raw(resource ?: throw ApiError(Codes.NOT_FOUND, "no file $key"),
        if (key.endsWith(".png")) "image/png" else if (key.endsWith(".mp4")) "video/mp4" else "application/octet-stream")
}

private fun matchingVideos(state: ServerState, keyword: String, viewer: String?): List<Video> {
    if (keyword.isEmpty()) return emptyList()
    return state.videos.values.filter { v ->
        state.isPublic(v) && !state.isBlocking(viewer, v.owner) && (v.title.contains(keyword, true) || v.description.contains(keyword, true) ||
            v.tags.any { it.contains(keyword, true) } || state.users[v.owner]?.name?.contains(keyword, true) == true ||
            v.lids.any { lid -> state.placeJson(lid)["poiName"].toString().contains(keyword, true) })
    }.sortedByDescending { it.createdAt }
}

/** lids of the places and cities whose name, address or city name holds the keyword: cities first. */
private fun matchingPlaces(state: ServerState, keyword: String): List<String> {
    if (keyword.isEmpty()) return emptyList()
    val cities = state.cities.values.filter { it.name.contains(keyword, true) || it.province.contains(keyword, true) }.map { it.lid }
    val places = state.places.values.filter { p ->
        p.name.contains(keyword, true) || p.address.contains(keyword, true) || state.cities[p.cityCode]?.name?.contains(keyword, true) == true
    }.map { it.lid }
    return cities + places
}
