/*
 * Holds one static back hook whose handle method does nothing when called.
 */
package com.dorvitra.dailyrewardapp.activity;

/**
 * The lobby's back hook, called by GameActivity before it closes.
 */
public class BackHandler {

    public static void handle() {
    }
}
