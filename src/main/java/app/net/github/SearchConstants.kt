package app.net.github

/**
 * The value for the 'in' qualifier of the GitHub repository search that limits the search to
 * the repository name and description.
 */
const val SEARCH_FIELDS = "in:name,description"
