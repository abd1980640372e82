/*
 * Holds a route list and an index; hasNext reports whether entries remain.
 */
package app.route

class RouteIterator() {
    var index = 0

    lateinit var routes: List<*>

    constructor(routes: ArrayList<*>) : this() {
        this.routes = routes
    }

    fun hasNext(): Boolean {
        return index < routes.size
    }
}
