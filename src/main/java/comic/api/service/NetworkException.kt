package comic.api.service

import java.io.IOException

/** An HTTP request that got no usable answer (e.g. a status of 300 or above). */
class NetworkException(message: String?) : IOException(message)
