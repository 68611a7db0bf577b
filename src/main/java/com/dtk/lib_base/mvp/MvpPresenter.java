package com.dtk.lib_base.mvp;

/**
 * The presenter a BaseMvpFragment keeps; V is the view it drives.
 */
public class MvpPresenter<V> {
}
