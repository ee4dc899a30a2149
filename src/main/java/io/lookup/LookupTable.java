package io.lookup;

/**
 * Stand-in for the app's hidden string table. The real table is not part of this project: this
 * class holds no strings and decodes nothing. Each index comes back as "#" followed by the index,
 * so index 156 gives "#156".
 */
public final class LookupTable {
    private LookupTable() {
    }

    public static String decodeString(int index) {
        return "#" + index;
    }

    public static String decode(int index) {
        return decodeString(index);
    }
}
