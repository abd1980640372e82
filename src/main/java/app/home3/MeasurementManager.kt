package app.home3

/** A page that loads its content the first time it is shown rather than when it is created. */
interface MeasurementManager {
    fun onLazyLoad()
}
