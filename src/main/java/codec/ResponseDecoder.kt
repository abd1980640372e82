package codec

import android.util.Base64

/**
 * Decodes the String data that some endpoints send instead of JSON (chapter list, chapter detail,
 * free chapter list, welfare videos): Base64 of the UTF-8 JSON text.
 */
object ResponseDecoder {

    @JvmStatic
    fun decode(data: String): String = String(Base64.decode(data, Base64.DEFAULT), Charsets.UTF_8)
}
