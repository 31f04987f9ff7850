/*
 * Base type for URL-to-plugin routing: it holds the deep-link prefixes and query parameter names
 * that the subclasses share, and it defines the steps each subclass fills in. A caller first calls
 * match, where 0 means the plugin does not handle the URL. The non-zero target then goes to
 * getHolder, which gathers the name, version, entry name and extra through getPlugin and attaches
 * the Bundle from getBundle. Subclasses supply the name, entry name and extra, and may override
 * getVersion, getBundle, getPlugin and autoDownload.
 */
package com.torbedor.iReader.plugin.config.plugin;

import android.net.Uri;
import android.os.Bundle;

import com.torbedor.iReader.plugin.dync.PluginHolder;

public abstract class Plugin {
    
    /**
     * BookStorePlugin compares this with equals as a whole string, not as a prefix.
     */
    public static final String INTERNAL_WEBFRAGMENT = "page://main/com.torbedor.iReader.ui.fragment.WebFragment";

    public static final String JUMP_BOOKSTORE_CHANNEL = "ireaderpro://native/bookstore/channel";
    public static final String JUMP_BOOKSTORE_CHANNEL_PARAM_KEY = "key";

    public static final String JUMP_BOOKSTORE_BOOKDETAIL = "ireaderpro://native/bookstore/book_detail";
    public static final String JUMP_BOOKSTORE_BOOKDETAIL_PARAM_ID = "bookId";

    public static final String JUMP_BOOKSTORE_BOOKLIST = "ireaderpro://native/bookstore/book_list";
    public static final String JUMP_BOOKSTORE_BOOKLIST_PARAM_ID = "sectionId";

    public static final String JUMP_BOOKSTORE_SERIES_DETAIL = "ireaderpro://native/bookstore/series/detail";
    public static final String JUMP_BOOKSTORE_SERIES_DETAIL_PARAM_ID = "id";

    public static final String JUMP_BOOKSTORE_CATEGORY_HOME = "ireaderpro://native/bookstore/category_home";
    public static final String JUMP_BOOKSTORE_CATEGORY_DETAIL = "ireaderpro://native/bookstore/category_detail";
    public static final String JUMP_BOOKSTORE_CATEGORY_DETAIL_PARAM_ID = "categoryId";

    public static final String JUMP_BOOKSTORE_RANK = "ireaderpro://native/bookstore/rank";
    public static final String JUMP_BOOKSTORE_RANK_PARAM_ID = "sectionId";

    public static final String JUMP_OWNER_PERSONAL_HOME = "ireaderpro://native/owner/personal/home";
    public static final String JUMP_OWNER_PERSONAL_HOME_PARAM_TYPE = "type";
    public static final String JUMP_OWNER_PERSONAL_HOME_PARAM_ID = "id";

    public static final String JUMP_OWNER_PROGRAM_HOME = "ireaderpro://native/owner/program/home";
    public static final String JUMP_OWNER_PROGRAM_HOME_PARAM_ID = "pid";

    public static final String JUMP_OWNER_PROGRAM_LIST = "ireaderpro://native/owner/program/list";
    public static final String JUMP_OWNER_PROGRAM_LIST_PARAM_ID = "sid";

    public static final String JUMP_CALENDAR_HOME = "ireaderpro://native/calendar/home";
    public static final String JUMP_CALENDAR_HOME_PARAM_ID = "date";

    public static final String JUMP_UGC_SHORTCOMMENT_HOME = "ireaderpro://native/ugc/short_comment/home";
    public static final String JUMP_UGC_SHORTCOMMENT_HOME_PARAM_ID = "circleId";

    public static final String JUMP_USER_ACCOUNT = "ireaderpro://native/user/account";

    public static final String JUMP_USER_PURCHASED_RECORD = "ireaderpro://native/user/purchased_record";

    public static final String JUMP_USER_TRADE_RECORD = "ireaderpro://native/user/trade_record";

    public static final String JUMP_USER_VOUCHER_RECORD = "ireaderpro://native/user/voucher_record";

    /**
     * @return 返回0则表示匹配不成功
     */
    public abstract int match(String urlMatch, Uri uri, Bundle bundle);

    /**
     * @return 插件名字
     */
    public abstract String getName();

    /**
     * @return 插件版本，允许override
     */
    public String getVersion() {
        return String.valueOf(0);
    }

    protected abstract String getExtra(String urlMatch, Uri uri, int target);

    protected abstract String getEntryName(String urlMatch, Uri uri, int target);

    /**
     * @return 插件名字、版本、入口名、附加信息
     */
    public String[] getPlugin(String urlMatch, Uri uri, int target) {
        // The order of the four entries is fixed, because getHolder reads them back by index 0 to
        // 3.
        return new String[]{
                getName(),
                getVersion(),
                getEntryName(urlMatch, uri, target),
                getExtra(urlMatch, uri, target)
        };
    }

    /**
     * The default leaves the caller's bundle as it is, which may be null. Most subclasses override
     * this to create a bundle and add query parameters.
     */
    public Bundle getBundle(String urlMatch, Uri uri, Bundle bundle, int target) {
        return bundle;
    }

    public PluginHolder getHolder(String urlMatch, Uri uri, Bundle bundle, int target) {

        PluginHolder holder = null;
        String[] plugin = getPlugin(urlMatch, uri, target);
        // A subclass whose getPlugin returns null, as SearchPlugin's does, makes this method
        // return null, and getBundle is then never called.
        if (plugin != null && plugin.length == 4) {
            holder = new PluginHolder();
            holder.mPluginId = plugin[0];
            // The version string must parse as a number: the default "0" becomes 0.0, and a
            // non-numeric override would throw NumberFormatException here.
            holder.mPluginVersion = Double.parseDouble(plugin[1]);
            holder.mPageName = plugin[2];
            holder.mExtra = plugin[3];

            // getBundle receives the same target as getPlugin, so the entry name and the arguments
            // describe the same page.
            holder.bundle = getBundle(urlMatch, uri, bundle, target);
        }
        return holder;
    }

    /**
     * @return 是否自动下载
     */
    public boolean autoDownload() {
        return true;
    }
}
