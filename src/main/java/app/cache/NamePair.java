/*
 * Immutable pair of two strings set by the two-argument constructor; the no-argument constructor
 * leaves both null.
 */
package app.cache;

public class NamePair {
    private String first;
    private String second;

    public NamePair() {}

    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
