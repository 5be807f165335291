/*
 * Holds three public static int arrays of resource ids, grouped by name as attribute, style and
 * color ids.
 */
package app.common;

public final class ResourceIds {

    public static final int[] attrIds = new int[] {
            2130968637,
            2130968638,
            2130968639,
            2130968887,
    };

    public static final int[] styleIds = new int[] {
            2130968798,
    };

    public static final int[] colorIds = new int[] {
            2130969208,
    };
}
