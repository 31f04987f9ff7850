package com.torbedor.iReader.plugin;

import android.net.Uri;
import android.os.Bundle;

import com.torbedor.iReader.plugin.config.plugin.BookDetailPlugin;
import com.torbedor.iReader.plugin.config.plugin.BookStorePlugin;
import com.torbedor.iReader.plugin.config.plugin.BookStorePlugin2;
import com.torbedor.iReader.plugin.config.plugin.CalendarPlugin;
import com.torbedor.iReader.plugin.config.plugin.MinePlugin;
import com.torbedor.iReader.plugin.config.plugin.OwnerPlugin;
import com.torbedor.iReader.plugin.config.plugin.Plugin;
import com.torbedor.iReader.plugin.config.plugin.SearchPlugin;
import com.torbedor.iReader.plugin.dync.PluginHolder;

/**
 * Stands in for the app's router: routes the jump URL given as the argument through the plugins
 * and prints the holder of the page to open.
 */
public class RouterExample {

    /**
     * Array order is match order: the first plugin that claims a URL wins, so reordering can
     * change where overlapping URLs go.
     */
    public static final Plugin[] PLUGINS = {new BookStorePlugin(), new BookDetailPlugin(),
            new BookStorePlugin2(), new CalendarPlugin(), new MinePlugin(), new OwnerPlugin(),
            new SearchPlugin()};

    /** The first plugin with a non-zero target gives the holder; null when none matches. */
    public static PluginHolder route(String url, Bundle bundle) {
        // Parsed once so every plugin sees the same Uri alongside the raw string.
        Uri uri = Uri.parse(url);
        for (Plugin plugin : PLUGINS) {
            int target = plugin.match(url, uri, bundle);
            // Zero means no match; any other value goes back to that plugin's getHolder to choose
            // the page.
            if (target != 0) {
                return plugin.getHolder(url, uri, bundle, target);
            }
        }
        return null;
    }

    public static void main(String[] args) {
        // With no argument the empty URL is routed, which no plugin matches.
        String url = args.length > 0 ? args[0] : "";
        PluginHolder holder = route(url, new Bundle());
        System.out.println(holder == null ? "no plugin matches " + url
                : holder.mPluginId + " " + holder.mPluginVersion + " " + holder.mPageName
                        + " " + holder.mExtra + " " + holder.bundle);
    }
}
