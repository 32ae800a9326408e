/*
 * A response body whose length and source are fixed when it is built. Its content type comes from
 * parsing the stored url string. A null url gives a null content type, and so does a parse that
 * throws IllegalArgumentException.
 */
package app.download;

import app.media.MediaType;
import app.mime.MediaTypeParser;
import app.okio.BufferedSource;
import app.okio.BufferedSourceImpl;
import app.tls.ResponseBody;
import app.tls.TrustAllHostnameVerifier;

public final class CachedResponseBody extends ResponseBody {

    public final String url;
    public final long length;
    public final BufferedSource source;

    public CachedResponseBody(String url, long length, BufferedSourceImpl source) {
        this.url = url;
        this.length = length;
        this.source = source;
    }

    @Override
    public final TrustAllHostnameVerifier contentType() {
        String url = this.url;
        if (null != url) {
            final MediaType parser = MediaTypeParser.parser;
            try {
                return MediaTypeParser.parse(url);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final long contentLength() {
        // Returns the length passed to the constructor; nothing here checks it against what the
        // source actually yields.
        return this.length;
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }

}
