/*
 * Key names shared by screens that pass data in bundles.
 */
package com.dtk.lib_base;

public final class BundleKeys {
    public static final String GOODS_SHARE = "goods_share";

    private BundleKeys() {
    }
}
