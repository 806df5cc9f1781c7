/*
 * Declares an empty public class in app.feed.data with no members.
 */
package app.feed.data;

public class PresenterModule {

}
