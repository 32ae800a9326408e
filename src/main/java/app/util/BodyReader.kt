/*
 * Turns an HTTP response into a value picked by mode: the two header values for mode 1, the body
 * text for any other mode. The no-argument constructor uses mode 2. In mode 0 the body is read
 * fully as bytes, checked against its declared length and decoded as GB2312. Other modes use the
 * body's own string conversion.
 */
package app.util

import okhttp3.Response
import java.io.IOException
import net.sink.Extractor

abstract class BodyReader(@JvmField val mode: Int) : Extractor() {
    constructor() : this(2)

    override fun extract(response: Response, position: Int): Any? {
        val response = when (mode) {
            0 -> readBodyString(response)
            1 -> {
                arrayOf(response.header("content-type"), response.header("content-length"))
            }
            else -> readBodyString(response)
        }
        return response
    }

    fun readBodyString(response: Response): String {
        val responseBody = response.body!!

        if (mode == 0) {
            val contentLength = responseBody.contentLength()
            if (contentLength > Int.MAX_VALUE) {
                throw IOException("Cannot buffer entire body for content length: $contentLength")
            }

            val bytes: ByteArray = responseBody.source().use { source -> source.readByteArray() }

            val byteArrayLength = bytes.size
            // A content length of -1 means unknown, so only a declared length is compared with the
            // number of bytes read.
            if (contentLength != -1L && contentLength != byteArrayLength.toLong()) {
                throw IOException(
                    "Content-Length ($contentLength) and stream length ($byteArrayLength) disagree"
                )
            }
            return String(bytes, charset("GB2312"))
        } else {
            return responseBody.string()
        }
    }
}
