/*
 * Stand-in for the app's API server (see ApiServer.kt): profiles, follows, blocks and a user's
 * videos and favourites (app.network.user.UserService, app.feed.service.UserProfileService).
 */
package server

/**
 * Registers the user handlers. Each one reads its fields from the Call and reads or changes the
 * shared ServerState. It then returns a map built with the Views helpers, or null for the follow,
 * block and favourite posts. Lists come PAGE_SIZE at a time. For recommendations, isHaveNext is
 * true while more than (index + 1) × 10 candidates exist, so index 1 with 25 candidates gives
 * true.
 */
const val PAGE_SIZE = 10

fun Routes.userRoutes() {
    get("api/v1/auth/user") { c ->
        val uid = c.query["uid"].orEmpty().ifEmpty { c.login().uid }
        c.state.userJson(c.state.user(uid), c.viewer?.uid)
    }
    post("api/v1/auth/user/modify") { c ->
        val u = c.login()
        c.optStr("userName")?.let { if (it.isBlank()) throw ApiError(Codes.BAD_REQUEST, "empty name") else u.name = it }
        c.optStr("description")?.let { u.description = it }
        c.optInt("sex")?.let { u.sex = it }
        c.optInt("birthYear")?.let { u.birthYear = it }
        c.optInt("birthMonth")?.let { u.birthMonth = it }
        c.optInt("birthDay")?.let { u.birthDay = it }
        c.optStr("location1")?.let { u.location1 = it }
        c.optStr("location2")?.let { u.location2 = it }
        c.optStr("location3")?.let { u.location3 = it }
        c.state.userJson(u, u.uid)
    }
    post("api/v1/auth/user/avatar") { c ->
        val u = c.login()
        val part = c.parts["avatar"] ?: throw ApiError(Codes.BAD_REQUEST, "no avatar part")
        mapOf("avatarUrl" to c.state.storeAvatar(u.uid, part.bytes, part.contentType ?: "image/png"))
    }
    get("api/v1/auth/follow") { c -> followData(c, c.state.following(c.state.user(c.q("uid")).uid)) }
    get("api/v1/auth/follower") { c -> followData(c, c.state.fans(c.state.user(c.q("uid")).uid)) }
    post("api/v1/auth/follow") { c ->
        c.state.follow(c.login().uid, c.str("uid"), c.bool("isFollow"))
        null
    }
    get("api/v1/auth/follow/recommend") { c ->
        val uid = c.query["uid"].orEmpty().ifEmpty { c.viewer?.uid.orEmpty() }
        val candidates = c.state.users.values.filter {
            it.uid != uid && !c.state.isFollowing(uid, it.uid) && !c.state.isBlocking(uid, it.uid)
        }.sortedByDescending { c.state.fans(it.uid).size }
        val index = c.qInt("index", 0)
        mapOf("isHaveNext" to (candidates.size > (index + 1) * PAGE_SIZE),
            "users" to candidates.page(index, PAGE_SIZE).map { c.state.userJson(it, c.viewer?.uid) })
    }
    post("api/v1/vod/block") { c ->
        c.state.block(c.login().uid, c.str("blockUid"), c.bool("isBlock"))
        null
    }
    // Works: everyone sees the passed ones, the author also those under review or refused.
    get("api/v1/vod/user") { c ->
        val uid = c.state.user(c.q("uid")).uid
        val page = c.qInt("page", 0)
        val list = c.state.videos.values.filter { it.owner == uid && c.state.isVisible(it, c.viewer?.uid) }.sortedByDescending { it.createdAt }
        mapOf("page" to paging(page, PAGE_SIZE, list.size), "videos" to list.page(page, PAGE_SIZE).map { c.state.videoJson(it, c.viewer?.uid) })
    }
    get("api/v1/vod/favorite") { c ->
        val uid = c.state.user(c.q("uid")).uid
        val page = c.qInt("page", 0)
        val list = c.state.favorites.filter { it.first == uid }.reversed().mapNotNull { c.state.videos[it.second] }.filter { c.state.isPublic(it) }
        mapOf("session" to "favorite-$uid", "total" to list.size, "page" to page,
            "videos" to list.page(page, PAGE_SIZE).map { c.state.videoJson(it, c.viewer?.uid) })
    }
    // As with likes: favorite 0 collects the video, 1 takes it out of the collection.
    post("api/v1/vod/favorite") { c ->
        c.state.favorite(c.login().uid, c.str("vid"), c.int("favorite") == 0)
        null
    }
}

private fun followData(c: Call, users: List<User>): Map<String, Any?> {
    val page = c.qInt("page", 0)
    return mapOf("page" to paging(page, PAGE_SIZE, users.size), "users" to users.page(page, PAGE_SIZE).map { c.state.userJson(it, c.viewer?.uid) })
}
