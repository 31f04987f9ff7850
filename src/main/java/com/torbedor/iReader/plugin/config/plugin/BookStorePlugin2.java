/*
 * Opens the short-comment writing page of the pluginweb_pub_bookstore2 plugin for links that start
 * with the short_comment/home prefix. match returns 1 for such a link and 0 otherwise.
 * getEntryName maps 1 to FeelingFragment, and getBundle copies the circleId query parameter into
 * the arguments under the same key.
 */
package com.torbedor.iReader.plugin.config.plugin;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 我给一本书写短评Plugin
 */

public class BookStorePlugin2 extends Plugin {

    private static final int TARGET_SHORT_COMMENT_HOME = 1;//写短评

    @Override
    public int match(String urlMatch, Uri uri, Bundle bundle) {
        int target = 0;
        if (!TextUtils.isEmpty(urlMatch)) {
            if (urlMatch.startsWith(JUMP_UGC_SHORTCOMMENT_HOME)) {
                target = TARGET_SHORT_COMMENT_HOME;
            }
        }
        return target;
    }

    @Override
    public String getName() {
        return "pluginweb_pub_bookstore2";
    }

    @Override
    protected String getEntryName(String urlMatch, Uri uri, int target) {

        String entryName;

        switch (target) {

            case TARGET_SHORT_COMMENT_HOME:

                entryName = "FeelingFragment";
                break;

            default:

                entryName = null;
        }

        return entryName;
    }


    @Override
    protected String getExtra(String urlMatch, Uri uri, int target) {
        return null;
    }

    @Override
    public Bundle getBundle(String urlMatch, Uri uri, Bundle bundle, int target) {

        // A null incoming bundle is replaced by a fresh one, so callers get a non-null Bundle back
        // even for target 0.
        if (bundle == null) {

            bundle = new Bundle();
        }

        switch (target) {

            case TARGET_SHORT_COMMENT_HOME:

                String circleId = uri.getQueryParameter(JUMP_UGC_SHORTCOMMENT_HOME_PARAM_ID);
                bundle.putString("circleId", circleId);
                break;

        }

        return bundle;
    }


}
