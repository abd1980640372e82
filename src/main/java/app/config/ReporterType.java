package app.config;

/**
 * How the SDK reports its events; only the default (batched POST) reporter exists.
 */
public enum ReporterType {
    REPORTER_TYPE_DEFAULT
}
