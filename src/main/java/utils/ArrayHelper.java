/*
 * Joins two string arrays into one growable list.
 */
package utils;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayHelper {
    /** The items of a, then those of b, in one list. */
    public static ArrayList<String> merge(String[] a, String[] b) {
        // Copying into a new ArrayList makes the result growable, which Arrays.asList alone is
        // not. Duplicates are kept, so {"x"} and {"x","y"} give [x, x, y].
        ArrayList<String> list = new ArrayList<>(Arrays.asList(a));
        list.addAll(Arrays.asList(b));
        return list;
    }
}
