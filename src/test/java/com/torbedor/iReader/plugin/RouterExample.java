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

    public static void main(String[] args) {
        String url = args.length > 0 ? args[0] : "";
        Uri uri = Uri.parse(url);
        Bundle bundle = new Bundle();
        Plugin[] plugins = {new BookStorePlugin(), new BookDetailPlugin(), new BookStorePlugin2(),
                new CalendarPlugin(), new MinePlugin(), new OwnerPlugin(), new SearchPlugin()};
        for (Plugin plugin : plugins) {
            int target = plugin.match(url, uri, bundle);
            if (target != 0) {
                PluginHolder holder = plugin.getHolder(url, uri, bundle, target);
                System.out.println(holder == null ? plugin.getName() + ": no holder"
                        : holder.mPluginId + " " + holder.mPluginVersion + " " + holder.mPageName
                                + " " + holder.mExtra + " " + holder.bundle);
                return;
            }
        }
        System.out.println("no plugin matches " + url);
    }
}
