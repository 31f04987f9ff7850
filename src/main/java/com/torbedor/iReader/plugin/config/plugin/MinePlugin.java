/*
 * Routes the "mine" page and four account-related links to fragments in the pluginweb_pub_mine
 * plugin. match checks the URI path first: a path naming the MineFragment class selects the mine
 * page whatever urlMatch holds. Otherwise the urlMatch prefix picks the account, purchased, trade
 * or voucher page, or 0. getEntryName maps these codes to fragment names, and getBundle only
 * guarantees a non-null Bundle without adding entries.
 */
package com.torbedor.iReader.plugin.config.plugin;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 我的Plugin
 *
 */
public class MinePlugin extends Plugin {

    private static final int TARGET_PAGE_MINE = 1;

    private static final int TARGET_PAGE_MINE_ACCOUNT = 2;

    /**
     * Codes 3 and 4 are not used here. The codes only need to be distinct, non-zero and the same
     * in match and getEntryName.
     */
    private static final int TARGET_PAGE_PURCHASED_RECORD = 5;

    private static final int TARGET_PAGE_TRADE_RECORD = 6;

    private static final int TARGET_PAGE_VOUCHER_RECORD = 7;

    @Override
    public int match(String urlMatch, Uri uri, Bundle bundle) {

        // Starts on the mine page and is reset to 0 below unless the path matches, so the path
        // check takes priority over urlMatch.
        int target = TARGET_PAGE_MINE;

        String path = uri.getPath();

        if (path.length() > 0) {

            // Drops the leading slash, e.g. "/com.torbedor.iReader.ui.fragment.MineFragment"
            // becomes the class name compared next.
            path = path.substring(1, path.length());
        }

        if (!path.equals("com.torbedor.iReader.ui.fragment.MineFragment")) {

            target = 0;

            if (!TextUtils.isEmpty(urlMatch)) {

                if (urlMatch.startsWith(JUMP_USER_ACCOUNT)) {

                    target = TARGET_PAGE_MINE_ACCOUNT;

                } else if (urlMatch.startsWith(JUMP_USER_PURCHASED_RECORD)) {

                    target = TARGET_PAGE_PURCHASED_RECORD;

                } else if (urlMatch.startsWith(JUMP_USER_TRADE_RECORD)) {

                    target = TARGET_PAGE_TRADE_RECORD;

                } else if (urlMatch.startsWith(JUMP_USER_VOUCHER_RECORD)) {

                    target = TARGET_PAGE_VOUCHER_RECORD;
                }
            }
        }

        return target;
    }

    @Override
    public String getName() {

        return "pluginweb_pub_mine";
    }

    @Override
    public String getVersion() {

        // Same value as the base class. getHolder parses it with Double.parseDouble, so it must
        // stay numeric.
        return String.valueOf(0);
    }

    @Override
    protected String getEntryName(String urlMatch, Uri uri, int target) {

        String entryName;

        switch (target) {

            case TARGET_PAGE_MINE:

                entryName = "MineFragment";
                break;

            case TARGET_PAGE_MINE_ACCOUNT:

                entryName = "MineAccountFragment";
                break;

            case TARGET_PAGE_PURCHASED_RECORD:

                entryName = "PurchasedBookFragment";
                break;

            case TARGET_PAGE_TRADE_RECORD:

                entryName = "RecordFragment";
                break;

            case TARGET_PAGE_VOUCHER_RECORD:

                entryName = "VoucherFragment";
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

        // The base implementation hands back the bundle unchanged, so a null argument reaches the
        // check below.
        bundle = super.getBundle(urlMatch, uri, bundle, target);

        if (bundle == null) {

            bundle = new Bundle();
        }

        return bundle;
    }

}
