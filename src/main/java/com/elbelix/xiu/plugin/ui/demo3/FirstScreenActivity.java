/*
 * An Android Activity whose only lifecycle work is setting its content view in onCreate. The other
 * static and instance helpers print greetings, loop, check the clock, create Dates or throw.
 * onCreate calls none of them, and the class has no fields to share.
 */
package com.elbelix.xiu.plugin.ui.demo3;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class FirstScreenActivity extends Activity {

    /**
     * Static, so it can be called without an Activity instance; the args array is ignored.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    Date currentDate() {
        return new Date();
    }

    /**
     * Ten empty iterations; nothing is recorded.
     */
    void spinTenTimes() {
        for(int i=0;i<10;i++) {

        }
    }

    void spinTenTimesTwo() {
        for(int i=0;i<10;i++) {

        }
    }

    void spinTenTimesThree() {
        for(int i=0;i<10;i++) {

        }
    }

    void spinTenTimesFour() {
        for(int i=0;i<10;i++) {

        }
    }

    void spinTenTimesFive() {
        for(int i=0;i<10;i++) {

        }
    }

    Date currentDateTwo() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException that wraps a checked "Failed" Exception. If called on the
     * UI thread without a catch, the exception goes uncaught there.
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinTenTimesSix() {
        for(int i=0;i<10;i++) {

        }
    }

    /**
     * super.onCreate must run first, as the Activity framework requires. setContentView receives
     * an integer literal as the layout resource id, which has to resolve among the app's resources
     * or the call throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428190);
    }

    Date currentDateThree() {
        return new Date();
    }

    void spinTenTimesSeven() {
        for(int i=0;i<10;i++) {

        }
    }

    void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each comparison reads the clock again, and those reads decide which single line is printed
     * to standard output.
     */
    void checkClockDirection() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    Date currentDateFour() {
        return new Date();
    }

    void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date on every call.
     */
    Date currentDateFive() {
        return new Date();
    }

}
