/*
 * Stand-in for ARouter's Postcard (com.alibaba:arouter-api): a navigation request, the path and
 * the extras and flags the target gets. See ARouter in this module for why ARouter is a stand-in.
 */
package com.alibaba.android.arouter.facade;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * Keeps only path, extras and flags; the library's Postcard also carries a group, a URI, a
 * greenChannel switch and more with* setters.
 */
public final class Postcard {

    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Postcard addFlags(int flag) {
        flags |= flag;
        return this;
    }

    /**
     * Starts the Activity routed to this path, or returns a new instance of the Fragment routed to
     * it with the extras as its arguments. Returns null for an Activity and for a path no class
     * is routed to.
     */
    public Object navigation() {
        return ARouter.getInstance().navigation(this);
    }

    @Override
    public String toString() {
        return "Postcard{path=" + path + ", extras=" + extras + ", flags=" + flags + "}";
    }
}
