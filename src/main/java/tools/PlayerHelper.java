/*
 * Builds the player's data source and renderer factories. The general data source hands network
 * reads to an HTTP factory carrying the given user agent, and the renderer factory decides whether
 * extension decoders are used.
 */
package tools;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/** The player's factories, each sending the user agent from the settings. */
public final class PlayerHelper {
    public static DefaultHttpDataSource.Factory buildHttpDataSourceFactory(Context context, String userAgent) {
        // Cross-protocol redirects let a stream move between http and https, which the HTTP source
        // otherwise refuses to follow.
        return new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setAllowCrossProtocolRedirects(true);
    }

    public static DefaultDataSource.Factory buildDataSourceFactory(Context context, String userAgent) {
        // Local, asset and content URIs are read by the default source itself; only network URIs
        // go through the HTTP factory.
        return new DefaultDataSource.Factory(context, buildHttpDataSourceFactory(context, userAgent));
    }

    /** preferExtensions: use extension decoders, where the app has them, before the platform's. */
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensions) {
        // The off mode means only the built-in renderers are used.
        return new DefaultRenderersFactory(context).setExtensionRendererMode(preferExtensions
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
    }
}
