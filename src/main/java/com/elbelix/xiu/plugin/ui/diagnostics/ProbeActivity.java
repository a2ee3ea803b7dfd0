/*
 * Runs as an Android Activity whose onCreate shows a layout resource. Beside that lifecycle hook
 * it carries the same field-free probe methods as the other probe classes: static greeters
 * printing "Hello", empty ten-step loops, a clock comparison, Date getters and always-throwing
 * raise methods. None of the probe methods touch Activity state, so they do not depend on the
 * lifecycle.
 */
package com.elbelix.xiu.plugin.ui.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

/**
 * Sample plugin activity that shows its layout.
 */
public class ProbeActivity extends Activity {

    /**
     * Static and independent of any Activity instance; args is ignored.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwice(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThrice(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloLoudly(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSoftly(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloQuietly(String[] args) {
        System.out.println("Hello");
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    /**
     * Compares new clock readings against a saved start, checking backward first, then equal,
     * otherwise forward. Because each test reads the clock again, the result depends on when each
     * reading happens.
     */
    void checkClockMonotonic() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Each call returns a new Date for the current instant, unrelated to when the Activity was
     * created.
     */
    Date getCurrentDate() { return new Date(); }
    Date getStartDate() { return new Date(); }
    Date getDueDate() { return new Date(); }
    void countToTen() {
        for (int i = 0; i < 10; i++) {

        }
    }
    /**
     * Always ends by throwing a RuntimeException whose cause is the "Failed" exception.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void raiseFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    /**
     * Android calls this when the Activity is created. The layout must be set here, before the
     * first frame, for it to appear.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Android framework requires the super call; skipping it makes the framework throw
        // when onCreate returns. It also restores saved state from the bundle, which may be null
        // on a first launch.
        super.onCreate(savedInstanceState);
        // layout resource id
        setContentView(2131428164);
    }

    /**
     * Counts i from 0 to 9 with an empty body; no Activity state changes.
     */
    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void countToTenAgain() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void raiseFailureTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void raiseFailureThrice() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date getExpiryDate() { return new Date(); }
}
