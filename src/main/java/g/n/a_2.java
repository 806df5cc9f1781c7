/*
 * Final class whose only constructor is private, so it can never be instantiated or subclassed.
 */
package g.n;

public final class a_2 {

    private a_2() {
    }
}
