/*
 * Declares an ordered, named step that maps an ExoPlayer Format to an int and may throw
 * ExoPlaybackException.
 */
package app.callbacks;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

public interface Operation {
        int getOrder();

        public String getName();

        int process(Format format) throws ExoPlaybackException;

        /**
         * ORs the three inputs and always sets bit 0x80, so type 1, f1 8 and f2 0 give 0x89.
         */
        public static int combineFlags(int type, int f1, int f2) {
                int flags = 0;
                flags |= type;
                flags |= f1;
                flags |= f2;
                return flags |= 0x80;
        }
}
