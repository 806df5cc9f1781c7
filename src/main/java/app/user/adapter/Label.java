/*
 * Holds one mutable text value, starting as an empty string.
 */
package app.user.adapter;

public class Label {
    public String text = "";
}
