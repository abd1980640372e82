/*
 * Empty interface with no members; implementing it adds no methods or behaviour.
 */
package rank;

public interface RankingMarker {
}
