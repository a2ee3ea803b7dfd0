/*
 * An Android activity whose framework entry point, onCreate, restores saved state and inflates a
 * layout. The other methods are independent helpers with no fields and no calls to one another, so
 * no call order matters. The clock checks print one of three fixed lines to standard output. The
 * failure helpers always end in an unchecked exception, the greeters print a fixed word, and the
 * date helpers return the current instant.
 */
package com.elbelix.xiu.plugin.ui.demo2;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class ClockCheckActivity extends Activity {

    /**
     * Check for clock drift anomalies
     */
    void checkClockDrift() {
        // Each test below reads the clock again rather than reusing one value, so the branch
        // depends on reads taken at different moments. For example, start = 1000, a second read of
        // 1000 fails the "less than" test, and a third read of 1001 fails the equality test, so
        // the last line prints even though the second read had not moved.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void rethrowFailure() {
        try {
            // The checked Exception is caught at once and wrapped, so callers always receive a
            // RuntimeException whose cause holds the message "Failed", and no throws clause is
            // needed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHelloOne(String[] args) {
        // The args array is never read, so null or empty input changes nothing; every call prints
        // the same line.
        System.out.println("Hello");
    }

    void checkClockJitter() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinRoundsThree() {
        // The counter runs from 0 to 9 with an empty body, so the method computes and returns
        // nothing.
        for (int i = 0; i < 10; i++)
            ;
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    void spinRoundsFour() {
        for (int i = 0; i < 10; i++)
            ;
    }

    void wrapAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date snapshotDate() {
        // Each call builds a fresh Date stamped with the clock at construction, so two calls may
        // differ by some milliseconds.
        return new Date();
    }

    void checkClockShift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinRoundsFive() {
        for (int i = 0; i < 10; i++)
            ;
    }

    void spinRoundsOne() {
        for (int i = 0; i < 10; i++)
            ;
    }

    void spinRoundsTwo() {
        for (int i = 0; i < 10; i++)
            ;
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Check for clock skew anomalies
     */
    void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockOffset() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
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

    @Override
    protected void onCreate(Bundle e) {
        // The superclass call comes first, as the Activity contract requires, before the content
        // view is set from the numeric layout resource id. The bundle is null on a first launch
        // and holds saved state after recreation.
        super.onCreate(e);
        setContentView(2131428184);
    }

}
