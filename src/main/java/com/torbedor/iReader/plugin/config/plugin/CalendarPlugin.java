/*
 * Routes links that start with the calendar/home prefix to CalendarFragment in the
 * pluginweb_pub_calendar plugin and passes the link's date query parameter on as "date". match
 * yields 1 for such a link and 0 otherwise. Only target 1 gets an entry name or a bundle entry.
 */
package com.torbedor.iReader.plugin.config.plugin;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 书影音Plugin
 */

public class CalendarPlugin extends Plugin {

    private static final int TARGET_HOME = 1;//首页

    @Override
    public int match(String urlMatch, Uri uri, Bundle bundle) {
        // A null or empty urlMatch short-circuits to 0 before startsWith is reached.
        return TextUtils.isEmpty(urlMatch) ? 0 : urlMatch.startsWith(JUMP_CALENDAR_HOME) ? TARGET_HOME : 0;
    }

    @Override
    public String getName() {
        return "pluginweb_pub_calendar";
    }

    @Override
    protected String getEntryName(String urlMatch, Uri uri, int target) {

        String entryName;

        switch (target) {

            case TARGET_HOME:

                entryName = "CalendarFragment";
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

        if (bundle == null) {

            bundle = new Bundle();
        }

        switch (target) {

            case TARGET_HOME:

                String date = uri.getQueryParameter(JUMP_CALENDAR_HOME_PARAM_ID);

                bundle.putString("date", date);
                break;

        }

        return bundle;
    }


}
