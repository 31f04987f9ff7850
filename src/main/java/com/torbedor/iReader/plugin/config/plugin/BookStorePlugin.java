/*
 * Routes book-store deep links for channels, book lists, category home, category detail and
 * rankings to the pluginweb_pub_bookstore plugin. match turns the URL prefix into a target code
 * from 1 to 5. getEntryName sends the first four codes to one shared BookStoreFragment and the
 * ranking code to BookRankFragment. For those four codes getBundle also stores the code as "type",
 * so the shared fragment can tell its modes apart, along with the query parameter each link
 * carries.
 */
package com.torbedor.iReader.plugin.config.plugin;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 书城Plugin
 */
public class BookStorePlugin extends Plugin {

	private static final int TARGET_CHANNEL = 1;

    private static final int TARGET_BOOKLIST = 2;

    private static final int TARGET_CATEGORY_HOME = 3;

    private static final int TARGET_CATEGORY_DETAIL = 4;

    private static final int TARGET_RANK = 5;

	@Override
	public int match(String urlMatch, Uri uri, Bundle bundle) {

		int target = 0;

		if (!TextUtils.isEmpty(urlMatch)) {

            if (urlMatch.startsWith(Plugin.JUMP_BOOKSTORE_CHANNEL)) {

                target = TARGET_CHANNEL;
            } else if (urlMatch.startsWith(Plugin.JUMP_BOOKSTORE_BOOKLIST)) {

                target = TARGET_BOOKLIST;
            } else if (urlMatch.startsWith(Plugin.JUMP_BOOKSTORE_CATEGORY_HOME)) {

                target = TARGET_CATEGORY_HOME;
            } else if (urlMatch.startsWith(Plugin.JUMP_BOOKSTORE_CATEGORY_DETAIL)) {

                target = TARGET_CATEGORY_DETAIL;
            } else if (urlMatch.startsWith(Plugin.JUMP_BOOKSTORE_RANK)) {

                target = TARGET_RANK;
            } else if (INTERNAL_WEBFRAGMENT.equals(urlMatch)) {

                String url = bundle.getString("url");

                try {

                    Uri.parse(url);

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }

		return target;
	}

	@Override
	public String getName() {
		return "pluginweb_pub_bookstore";
	}

	@Override
	protected String getEntryName(String urlMatch, Uri uri, int target) {

		String entryName;

		switch (target) {
            case TARGET_CHANNEL:
			case TARGET_BOOKLIST:
			case TARGET_CATEGORY_HOME:
			case TARGET_CATEGORY_DETAIL:

                entryName = "BookStoreFragment";
                break;

            case TARGET_RANK:

                entryName = "BookRankFragment";
                break;

            default:

                // Unlike the other plugins in this package, an unknown target gives an empty
                // string here rather than null.
                entryName = "";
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

            case TARGET_CHANNEL:

                // The channel key comes from the "key" query parameter and is stored as null when
                // the link omits it.
                String key = uri.getQueryParameter(JUMP_BOOKSTORE_CHANNEL_PARAM_KEY);

                bundle.putInt("type", TARGET_CHANNEL);
                bundle.putString("key", key);
                break;

            case TARGET_BOOKLIST:

                String id = uri.getQueryParameter(JUMP_BOOKSTORE_BOOKLIST_PARAM_ID);

                bundle.putInt("type", TARGET_BOOKLIST);
                bundle.putString("sectionId", id);
                break;


            case TARGET_CATEGORY_HOME:

                bundle.putInt("type", TARGET_CATEGORY_HOME);
                break;

            case TARGET_CATEGORY_DETAIL:

                bundle.putInt("type", TARGET_CATEGORY_DETAIL);

                String categoryId = uri.getQueryParameter(JUMP_BOOKSTORE_CATEGORY_DETAIL_PARAM_ID);

                bundle.putString("categoryId", categoryId);
                break;

            // The ranking page gets no "type" entry. Like the book list, it puts its id under
            // "sectionId", because both link constants use that parameter name.
            case TARGET_RANK:

                String rankId = uri.getQueryParameter(JUMP_BOOKSTORE_RANK_PARAM_ID);

                bundle.putString("sectionId", rankId);
                break;
        }

		return bundle;
	}
    
}
