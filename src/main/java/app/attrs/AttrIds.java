/*
 * Holds two shared integer-array constants: a two-element id array and an empty array.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] defaultIds = {2130903766, 2130903767};
    public static final int[] emptyIds = new int[0];
}
