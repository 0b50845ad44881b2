/*
 * Holds one fetched notice; InIt fills both fields before publishing it.
 */
package com.plugin.cloudapp;

/**
 * The cloud config that InIt fetches: a notice's title and content.
 */
public class BmCloudBean {
    public String title;
    public String content;
}
