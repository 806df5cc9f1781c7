/*
 * Stand-in for the app's API server (see ApiServer.kt): the JSON objects the app parses, built
 * from the state for one viewer. Where one URL is parsed by several model classes, one object
 * carries the union of their fields (api.md, "Same URL, different parsers").
 */
package server

/**
 * Turns ServerState records into the maps the routes return for users, authors, places, videos,
 * comments and schedules. Some fields depend on the viewer uid: mobile is sent only to that user,
 * and isFollow, isBlock, isLike and isFavorite are worked out for the viewer. userJson sends its
 * numbers as strings, while journeyUserJson keeps them as numbers. placeJson falls back from the
 * place to its city, then to zeros and empty strings. coversAt falls back to the placeholder
 * image, so covers.first() always has a value. paging maps page 2 of size 10 to offset 20 and a
 * negative page to offset 0.
 */
fun ServerState.userJson(u: User, viewer: String?): Map<String, Any?> = mapOf(
    "userName" to u.name, "uid" to u.uid, "mobile" to if (viewer == u.uid) u.mobile else "",
    "description" to u.description, "sex" to u.sex.toString(),
    "birthYear" to u.birthYear.toString(), "birthMonth" to u.birthMonth.toString(), "birthDay" to u.birthDay.toString(),
    "location1" to u.location1, "location2" to u.location2, "location3" to u.location3, "avatarUrl" to u.avatarUrl,
    "likeCount" to likesReceived(u.uid).toString(), "followCount" to following(u.uid).size.toString(),
    "fansCount" to fans(u.uid).size.toString(), "isFollow" to isFollowing(viewer, u.uid), "verifyTag" to u.verifyTag,
    "isBlock" to isBlocking(viewer, u.uid),
)

/** A journey member: the journey model reads numbers as numbers and the locations as locationL1..3. */
fun ServerState.journeyUserJson(u: User): Map<String, Any?> = mapOf(
    "userName" to u.name, "uid" to u.uid, "mobile" to "", "description" to u.description, "sex" to u.sex,
    "birthYear" to u.birthYear, "birthMonth" to u.birthMonth, "birthDay" to u.birthDay,
    "locationL1" to u.location1, "locationL2" to u.location2, "locationL3" to u.location3, "avatarUrl" to u.avatarUrl,
    "likeCount" to likesReceived(u.uid), "followCount" to following(u.uid).size, "fansCount" to fans(u.uid).size,
)

fun ServerState.likesReceived(uid: String) = videos.values.filter { it.owner == uid && isPublic(it) }.sumOf { likeCount(it.vid) }

fun ServerState.authorJson(u: User): Map<String, Any?> = mapOf(
    "uid" to u.uid, "name" to u.name, "avatar" to u.avatarUrl, "avatarUrl" to u.avatarUrl,
    "coverUrl" to (videos.values.lastOrNull { it.owner == u.uid && isPublic(it) }?.coverUrl ?: u.avatarUrl),
    "verifyTag" to u.verifyTag,
)

/** Covers of the public videos at a place (or in a city), the placeholder when there are none. */
fun ServerState.coversAt(lid: String): List<String> {
    val city = cities.values.firstOrNull { it.lid == lid }
    return videos.values.filter { isPublic(it) && it.lids.any { l -> l == lid || (city != null && places[l]?.cityCode == city.cityCode) } }
        .map { it.coverUrl }.distinct().take(3).ifEmpty { listOf(placeholderImage) }
}

/**
 * A place in every form the app reads (VideoLocation, SearchLocation, travel-guide LocationInfo,
 * journey Location, LocationParams): both province/provice, coverUrl list and locationCovers,
 * locationLevel 0 for a place and 1 for a city.
 */
fun ServerState.placeJson(lid: String): Map<String, Any?> {
    val place = places[lid]
    val city = cities[place?.cityCode ?: ""] ?: cities.values.firstOrNull { it.lid == lid }
    val covers = coversAt(lid)
    return mapOf(
        "latitude" to (place?.latitude ?: city?.latitude ?: 0.0), "longitude" to (place?.longitude ?: city?.longitude ?: 0.0),
        "category" to (place?.category ?: 0),
        "address" to (place?.address ?: listOfNotNull(city?.province, city?.name).distinct().joinToString("")),
        "country" to (city?.country ?: ""), "province" to (city?.province ?: ""), "provice" to (city?.province ?: ""),
        "pCode" to (city?.pCode ?: ""), "city" to (city?.name ?: ""), "cityCode" to (city?.cityCode ?: ""),
        "district" to (place?.district ?: ""), "street" to (place?.street ?: ""), "adCode" to (place?.adCode ?: ""),
        "poiName" to (place?.name ?: city?.name ?: ""), "aoiName" to (place?.aoiName ?: ""), "lid" to lid,
        "coverUrl" to covers, "locationCovers" to covers.first(), "locationLevel" to if (place != null) 0 else 1,
    )
}

/** A video as FeedVideoInfo, UserVideoInfo (examine*), MatchVideoInfo and LocationVideoInfo read it. */
fun ServerState.videoJson(v: Video, viewer: String?): Map<String, Any?> {
    val owner = users[v.owner] ?: User(v.owner, "", "", placeholderImage)
    fun ad(type: Int) = ads.firstOrNull { (it["adType"] as? Number)?.toInt() == type }
    return mapOf(
        "vid" to v.vid, "videoUrl" to v.videoUrl, "author" to authorJson(owner),
        "videoDesc" to v.description, "videoTitle" to v.title,
        "likeCount" to likeCount(v.vid), "commentCount" to commentCount(v.vid),
        "forwardCount" to v.forwardCount, "favoriteCount" to favoriteCount(v.vid),
        "coverUrl" to v.coverUrl, "goodsUrl" to v.goodsUrl,
        "isFavorite" to (viewer != null && (viewer to v.vid) in favorites), "isLike" to isLiked(viewer, v.vid),
        "locations" to v.lids.filter { it in places || cities.values.any { c -> c.lid == it } }.map { placeJson(it) },
        "tags" to v.tags, "isFollow" to isFollowing(viewer, v.owner),
        "srcInfo" to mapOf("mp4" to mapOf("url" to v.videoUrl, "width" to v.width, "height" to v.height)),
        "adInfo" to if (v.sponsored) ad(2)?.let(::adJson) else null,
        "advInfo" to if (v.pauseAd) ad(1)?.let { mapOf("imagePath" to it["imagePath"], "advUrl" to it["url"]) } else null,
        "examineType" to v.review.examineType, "examineTypeName" to v.review.label, "refuseReason" to v.refuseReason,
    )
}

fun adJson(ad: Map<String, Any?>): Map<String, Any?> =
    listOf("imagePath", "content", "url", "displayType", "tag").associateWith { ad[it]?.toString() ?: "" }

fun ServerState.commentJson(c: Comment): Map<String, Any?> {
    val author = users[c.uid]
    val origin = c.replyToUid?.let { users[it] }
    return mapOf(
        "commentId" to c.id, "uid" to c.uid, "timestamp" to c.at.toString(),
        "subComCount" to comments.count { it.rootId == c.id }.toLong(), "comment" to c.text, "replyId" to (c.rootId ?: ""),
        "avatarUrl" to (author?.avatarUrl ?: placeholderImage), "userName" to (author?.name ?: ""),
        "originUserName" to (origin?.name ?: ""), "originUid" to (origin?.uid ?: ""),
    )
}

fun ServerState.scheduleJson(s: Schedule): Map<String, Any?> = mapOf(
    "scheduleId" to s.id, "name" to s.name, "destinationCity" to s.destinationCity,
    "dailySchedules" to s.dailySchedules, "users" to s.members.mapNotNull { users[it] }.map { journeyUserJson(it) },
    "userCount" to s.members.size, "destinationCityCode" to s.destinationCityCode,
)

fun paging(page: Int, size: Int, total: Int) = mapOf("offset" to maxOf(page, 0) * size, "limit" to size, "total" to total)
