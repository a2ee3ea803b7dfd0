/*
 * Defines an Android Activity whose onCreate, when the framework calls it, attaches a layout by
 * numeric resource id. The other methods are samples that print a greeting, compare clock
 * readings, return a new Date, run an empty loop or throw a wrapped exception. Apart from onCreate
 * they touch no activity state, so they can be called on any instance in any order.
 */
package com.elbelix.xiu.plugin.ui.diagnostics4;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class SampleActivity extends Activity {
    /**
     * Static, so it runs without an Activity instance; it writes "Hello" to System.out, not to the
     * activity's views.
     */
    public static void showHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void showHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void showHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void showHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void showHelloFive(String[] args) {
        System.out.println("Hello");
    }

    void checkClockAlpha() {
        // Later readings come from a separate call in each test. With start 7000, a reading of
        // 7000 in the less-than test and 7001 in the equality test leads to the final message.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockBias() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockGamma() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDelta() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateStamp() {
        return new Date();
    }

    void loopOnce() {
        for (int i = 0; i < 10; i++) {}
    }

    void checkClockEpsilon() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void loopTwice() {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first because Android requires every override of onCreate to
        // call through, and throws if it does not.
        super.onCreate(savedInstanceState);
        // The int names a layout resource that is inflated and becomes the activity's whole view
        // hierarchy. It must exist in the app's compiled resources, or inflation fails at runtime.
        setContentView(2131428228);
    }

    void loopThrice() {
        for (int i = 0; i < 10; i++) {}
    }

    void throwNested() {
        try {
            // The thrown Exception is caught at once and rethrown as the cause of a
            // RuntimeException, so callers see only an unchecked failure.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwLater() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockZeta() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateMark() {
        return new Date();
    }

    void loopFour() {
        for (int i = 0; i < 10; i++) {}
    }

    void loopFive() {
        // Ten iterations with an empty body, returning nothing.
        for (int i = 0; i < 10; i++) {}
    }
}
