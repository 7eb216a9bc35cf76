/*
 * Single JUnit test used as the app's start: it starts a fresh backend, launches the app through
 * AppDriver, and prints the server URL, the class of the activity reached and its visible texts.
 * It asserts nothing; it fails only if launching throws or times out.
 */
package com.velrivo.live;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The app's start (README): brings up the backend stand-in, starts the app in Robolectric from the
 * manifest's application and launcher activity, and prints the screen it reaches.
 */
@RunWith(AppTestRunner.class)
public class Launch {

    @Test
    public void start() {
        AppDriver.freshBackend();
        System.out.println("backend stand-in: " + AppDriver.serverUrl());
        Activity screen = AppDriver.launch();
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : AppDriver.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
