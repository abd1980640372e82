/*
 * Declares no members and adds no behaviour to its implementers.
 */
package crashlytics;

public interface ReportMarker {
}
