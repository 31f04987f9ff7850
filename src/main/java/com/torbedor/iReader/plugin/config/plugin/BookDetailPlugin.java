/*
 * Maps book-store deep links for a single book or a book series to the pluginweb_pub_bookdetail
 * plugin. match picks a target code from the URL prefix. The same code then drives getEntryName,
 * which names the fragment to open, and getBundle, which copies the link's id query parameter into
 * the arguments. Callers must pass the value returned by match to the other two methods, since 0
 * yields a null entry name and a bundle with nothing added.
 */
package com.torbedor.iReader.plugin.config.plugin;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 书籍详情Plugin
 */
public class BookDetailPlugin extends Plugin {

    /**
     * Target codes are local to this plugin; 0 is reserved for "no match", so both values must
     * stay non-zero. The series code doubles as the "type" value put into the bundle.
     */
    private static final int TARGET_SERIES_DETAIL = 2;// 书籍系列

    private static final int TARGET_BOOKDETAIL = 1;

    @Override
    public int match(String urlMatch, Uri uri, Bundle bundle) {

        // Stays 0 (no match) when urlMatch is null or empty, or when it starts with neither the
        // book-detail nor the series prefix.
        int target = 0;

        if (!TextUtils.isEmpty(urlMatch)) {

            if (urlMatch.startsWith(Plugin.JUMP_BOOKSTORE_BOOKDETAIL)) {
                target = TARGET_BOOKDETAIL;
            } else if (urlMatch.startsWith(Plugin.JUMP_BOOKSTORE_SERIES_DETAIL)) {
                target = TARGET_SERIES_DETAIL;
            }
        }

        return target;
    }

    @Override
    public String getName() {
        return "pluginweb_pub_bookdetail";
    }

    @Override
    protected String getExtra(String urlMatch, Uri uri, int target) {
        return null;
    }

    @Override
    protected String getEntryName(String urlMatch, Uri uri, int target) {

        String entryName;

        switch (target) {
            case TARGET_BOOKDETAIL:

                entryName = "BookDetailFragment";
                break;

            case TARGET_SERIES_DETAIL:

                entryName = "BookSeriesFragment";
                break;

            default:

                entryName = null;
        }

        return entryName;
    }

    @Override
    public Bundle getBundle(String urlMatch, Uri uri, Bundle bundle, int target) {

        if (bundle == null) {

            bundle = new Bundle();
        }

        switch (target) {
            case TARGET_BOOKDETAIL:

                String bookId = uri.getQueryParameter(JUMP_BOOKSTORE_BOOKDETAIL_PARAM_ID);

                bundle.putString("bookid", bookId);
                break;

            case TARGET_SERIES_DETAIL:

                String seriesId = uri.getQueryParameter(JUMP_BOOKSTORE_SERIES_DETAIL_PARAM_ID);

                bundle.putString("seriesId", seriesId);
                bundle.putInt("type", TARGET_SERIES_DETAIL);
                break;
        }

        return bundle;
    }
}
