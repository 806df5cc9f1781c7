/*
 * Declares an empty public class in app.feed.service with no members.
 */
package app.feed.service;

public class ServiceModule {

}
