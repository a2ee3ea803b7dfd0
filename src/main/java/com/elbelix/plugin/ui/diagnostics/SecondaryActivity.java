/*
 * Defines an Android Activity that only overrides onCreate, where it sets its content from an
 * integer resource ID. Its other members are independent helpers without shared state: static
 * greeters printing "Hello", wall-clock comparisons, empty ten-step loops, wrapped-exception
 * throwers and current-Date factories.
 */
package com.elbelix.plugin.ui.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

// Timing diagnostics.
public class SecondaryActivity extends Activity {

        /**
         * Each static greeter here prints the same text regardless of its name or args.
         */
        public static void sayHelloSecond(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloForward(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloBack(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloNext(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloPrevious(String[] args) {
        System.out.println("Hello");
    }

    // Create second date.
Date createSecondDate() {
        // Date stores milliseconds since the epoch, so this value matches a
        // System.currentTimeMillis() read made at the same instant.
        Date date = new Date();
        return date;
    }

    // Run second first loop.
void runSecondFirstLoop() {
        // The body is empty and i is local, so the method leaves no trace beyond returning.
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Create second stamp.
Date createSecondStamp() {
        Date date = new Date();
        return date;
    }

    // Check second flow.
void checkSecondFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            // Printed only if the system clock was moved back between the first and second reads;
            // a monotonic source such as System.nanoTime() is not consulted here.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // With start=2000 and both later reads at 2000, this line prints; with start=2000, a
            // second read of 2000 and a third of 2001, the forward line prints instead.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Create second instant.
Date createSecondInstant() {
        Date date = new Date();
        return date;
    }

    // Check second steady.
void checkSecondSteady() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Count second loop.
void countSecondLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Check second order.
void checkSecondOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Run second count.
void runSecondCount() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    @Override
        protected void onCreate(Bundle savedInstanceState) {
        // Must come before anything else in onCreate; Android requires overrides to call through
        // to the superclass and fails the launch otherwise.
        super.onCreate(savedInstanceState);
        // setContentView(int) takes this literal as a resource ID. It differs from the ID used by
        // the other activity, so each screen inflates its own content.
        setContentView(2131428178);
    }

    // Throw second failure.
void throwSecondFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers see only a RuntimeException. Catching Exception around a call would also
            // catch it, and getCause() yields the inner "Failed" exception.
            throw new RuntimeException(e);
        }
    }

    // Check second time.
void checkSecondTime() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Count second ticks.
void countSecondTicks() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Wrap second failure.
void wrapSecondFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Throw second once.
void throwSecondOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Throw second retry.
void throwSecondRetry() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
