/*
 * Plain data holder that a plugin returns to describe which page to open and its arguments.
 */
package com.torbedor.iReader.plugin.dync;

import android.os.Bundle;

/**
 * 插件页面：插件名字、版本、入口名、附加信息，及打开页面的参数
 */
public class PluginHolder {

    public String mPluginId;

    public double mPluginVersion;

    public String mPageName;

    public String mExtra;

    public Bundle bundle;
}
