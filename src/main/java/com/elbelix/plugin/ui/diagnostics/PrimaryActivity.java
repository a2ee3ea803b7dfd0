/*
 * Declares an Android Activity whose only lifecycle override, onCreate, sets the screen content.
 * The remaining members are standalone helpers with no shared fields that print greetings, compare
 * wall-clock readings, run empty ten-step loops, throw wrapped failures or return the current
 * Date. The Android framework calls onCreate when the activity is created, and nothing in this
 * class calls the helpers.
 */
package com.elbelix.plugin.ui.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

// Timing diagnostics.
public class PrimaryActivity extends Activity {

        /**
         * Static and unrelated to the Activity instance, so it can be called without one; it
         * prints "Hello" and ignores args.
         */
        public static void sayHelloMain(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloStart(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloLaunch(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloResume(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloPause(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloStop(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloExit(String[] args) {
        System.out.println("Hello");
    }

    // Count main loop.
void countMainLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Throw main once.
void throwMainOnce() {
        // The throw is caught at once by the matching catch, so the net effect is a
        // RuntimeException whose cause is the checked Exception with message "Failed".
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Wrap main failure.
void wrapMainFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Run main loop.
void runMainLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Throw main again.
void throwMainAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Throw main retry.
void throwMainRetry() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Check main time.
void checkMainTime() {
        // The first reading. Later readings are taken inside each condition, so the branch chosen
        // can rest on two different clock values.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Create main date.
Date createMainDate() {
        Date date = new Date();
        return date;
    }

    @Override
        protected void onCreate(Bundle savedInstanceState) {
        // The Activity superclass must run its own onCreate first, because Android throws
        // SuperNotCalledException if an override skips it. savedInstanceState is null on a first
        // launch.
        super.onCreate(savedInstanceState);
        // Passes the integer to setContentView(int), which inflates the resource with that ID as
        // the activity's content.
        setContentView(2131428177);
    }

    // Check main flow.
void checkMainFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Check main order.
void checkMainOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Create main timestamp.
Date createMainTimestamp() {
        // Returns a new Date on each call rather than a shared instance, since the object is
        // created inside the method.
        Date date = new Date();
        return date;
    }

    // Throw main wrapped.
void throwMainWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Create main stamp.
Date createMainStamp() {
        Date date = new Date();
        return date;
    }
}
