package app.config

/** The app's shared state ([config.AppConfigHolder]) under the package the shelf binders import. */
typealias AppConfigHolder = config.AppConfigHolder
