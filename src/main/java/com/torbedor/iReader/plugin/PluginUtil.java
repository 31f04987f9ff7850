package com.torbedor.iReader.plugin;

/**
 * 插件工具
 */
public class PluginUtil {

    /**
     * @return 插件页面的URL，如 page://pluginweb_pub_owner/ShowDetailFragment
     */
    public static String makePluginUrl(String pluginName, String pageName) {
        // Names are joined as given, without escaping; a query string may follow the page name.
        return "page://" + pluginName + "/" + pageName;
    }
}
