/*
 * Routes host and guest profile pages, program home pages and program lists to the
 * pluginweb_pub_owner plugin. match chooses a target from the URL prefix, and getEntryName names
 * the fragment. getBundle turns the link's query parameters into arguments: ints for the profile
 * and program home pages, and a string for the list.
 */
package com.torbedor.iReader.plugin.config.plugin;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torbedor.iReader.plugin.PluginUtil;

/**
 * 主持人、嘉宾Plugin
 *
 */
public class OwnerPlugin extends Plugin {

    /**
     * A second prefix recognised as a program home link, built by PluginUtil from this plugin's
     * name and its ShowDetailFragment entry. A plugin URL pointing straight at that page is
     * therefore matched like the deep link.
     */
    private static final String URL_PROGRAM_HOME = PluginUtil.makePluginUrl("pluginweb_pub_owner",
            "ShowDetailFragment");

    private static final int TARGET_PERSONAL_HOME = 1;//主持人、嘉宾个人主页
    private static final int TARGET_PROGRAM_HOME = 2;//节目主页
    private static final int TARGET_PROGRAM_LIST = 3;//节目列表

    @Override
    public int match(String urlMatch, Uri uri, Bundle bundle) {

        int target = 0;

        if (!TextUtils.isEmpty(urlMatch)) {

            if (urlMatch.startsWith(JUMP_OWNER_PERSONAL_HOME)) {

                target = TARGET_PERSONAL_HOME;
            } else if (urlMatch.startsWith(JUMP_OWNER_PROGRAM_HOME) ||
                    urlMatch.startsWith(URL_PROGRAM_HOME)) {

                target = TARGET_PROGRAM_HOME;
            } else if (urlMatch.startsWith(JUMP_OWNER_PROGRAM_LIST)) {

                target = TARGET_PROGRAM_LIST;
            }
        }

        return target;
    }

    @Override
    public String getName() {

        return "pluginweb_pub_owner";
    }

    @Override
    protected String getEntryName(String urlMatch, Uri uri, int target) {

        String entryName;

        switch (target) {

            case TARGET_PERSONAL_HOME:

                entryName = "OwnerDetailFragment";
                break;

            case TARGET_PROGRAM_HOME:

                entryName = "ShowDetailFragment";
                break;

            case TARGET_PROGRAM_LIST:

                entryName = "ShowListFragment";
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
            case TARGET_PERSONAL_HOME:

                // Both values are parsed as ints, and any failure, such as a missing parameter or
                // "abc", is swallowed. Because the puts run in order, type=2&id=x stores "type" 2
                // but no "id".
                try {
                    String type = uri.getQueryParameter(JUMP_OWNER_PERSONAL_HOME_PARAM_TYPE);
                    String id = uri.getQueryParameter(JUMP_OWNER_PERSONAL_HOME_PARAM_ID);

                    bundle.putInt("type", Integer.parseInt(type));
                    bundle.putInt("id", Integer.parseInt(id));
                } catch (Exception e) {

                }

                break;

            case TARGET_PROGRAM_HOME:

                try {
                    String programId = uri.getQueryParameter(JUMP_OWNER_PROGRAM_HOME_PARAM_ID);

                    bundle.putInt("pid", Integer.parseInt(programId));
                } catch (Exception e) {

                }

                // The "newActivity" flag is set even when the pid parse above fails.
                bundle.putBoolean("newActivity", true);
                break;

            case TARGET_PROGRAM_LIST:

                // The list id is passed through as a string without parsing, so a missing sid
                // stores null.
                String sid = uri.getQueryParameter(JUMP_OWNER_PROGRAM_LIST_PARAM_ID);

                bundle.putString("sid", sid);
                break;
        }

        return bundle;
    }

}
