/*
 * Registers the pluginweb_pub_search name without routing anything: match always returns 0 and
 * getPlugin returns null, so getHolder on this plugin yields null.
 */
package com.torbedor.iReader.plugin.config.plugin;

import android.net.Uri;
import android.os.Bundle;

/**
 * 搜索Plugin
 *
 */
public class SearchPlugin extends Plugin {

    @Override
    public int match(String urlMatch, Uri uri, Bundle bundle) {
        return 0;
    }

    @Override
    public String getName() {
        return "pluginweb_pub_search";
    }

    @Override
    public String[] getPlugin(String urlMatch, Uri uri, int target) {
        return null;
    }

    @Override
    protected String getEntryName(String urlMatch, Uri uri, int target) {
        return null;
    }


    @Override
    protected String getExtra(String urlMatch, Uri uri, int target) {
        return null;
    }
}
