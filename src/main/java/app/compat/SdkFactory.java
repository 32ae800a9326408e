package app.compat;

import java.lang.reflect.Field;

import app.base.ResultSink;
import app.listener.InvertFilter;
import app.listener.RequestListener;
import app.platform.PlatformInvertFilter;

public class SdkFactory extends ResultSink {

    public static final class SdkVersion {

        // Build.VERSION.SDK_INT, or null when it cannot be read or is not positive
        public static final Integer sdkInt;

        static {
            Integer ver = null;
            try {
                // Build is read by reflection, so this also runs off Android; any failure there
                // leaves sdkInt null.
                Class<?> buildcls = Class.forName("android.os.Build$VERSION");
                Field field = buildcls.getField("SDK_INT");
                Object value = field.get(null);
                if (value instanceof Integer) {
                    ver = (Integer) value;
                }
            } catch (Throwable ignore) {
            }
            sdkInt = null != ver && ver > 0 ? ver : null;
        }

    }

    @Override
    public final InvertFilter create() {
        Integer sdk = SdkVersion.sdkInt;
        // An unknown SDK level (null) counts as not old, so only a known level below 34 gets
        // RequestListener.
        final boolean old = null != sdk && sdk < 34;
        return old ? new RequestListener() : new PlatformInvertFilter();
    }

}
