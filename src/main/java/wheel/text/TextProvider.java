/*
 * Supplies a display string through a single getText call.
 */
package wheel.text;

public interface TextProvider {
    String  getText();
}
