/*
 * An Android activity whose onCreate restores saved state and sets a layout. Its other methods are
 * independent helpers with no fields and no calls to one another. The clock checks print one of
 * three fixed lines, chosen from successive wall-clock reads. The failure helpers always throw an
 * unchecked exception, the greeters print a fixed word, the date helpers return the current
 * instant, and the spin helpers count to ten with no body.
 */
package com.elbelix.xiu.plugin.ui.demo2;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class SpinLoopActivity extends Activity {

    Date currentDate() {
        return new Date();
    }

    void escalateFailure() {
        // The checked Exception is thrown and caught in the same method, then rethrown as a
        // RuntimeException, so no throws clause is needed and the method never completes normally.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockJitter() {
        // The tests read the clock again instead of reusing one value. With reads of 3000, 3000
        // and 3000 the equality test holds and "Time stood still!" prints; with 3000, 3000 and
        // 3002 the else branch runs.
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
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    void spinRoundsTwo() {
        // The loop runs ten times, i from 0 to 9, with an empty statement as its body, so the only
        // work is the counter.
        for (int i = 0; i < 10; i++)
            ;
    }

    void checkClockDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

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

    void spinRoundsFive() {
        for (int i = 0; i < 10; i++)
            ;
    }

    Date timestampDate() {
        return new Date();
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinRoundsOne() {
        for (int i = 0; i < 10; i++)
            ;
    }

    @Override
    protected void onCreate(Bundle e) {
        // The superclass must be called before setContentView under the Activity contract. The
        // bundle is null on first launch. The content view comes from a numeric layout resource
        // id.
        super.onCreate(e);
        setContentView(2131428185);
    }

    void spinRoundsFour() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    void spinRoundsThree() {
        for (int i = 0; i < 10; i++)
            ;
    }

    void spinRoundsSix() {
        for (int i = 0; i < 10; i++)
            ;
    }

    /**
     * Ten empty passes of the counter; there is no result or side effect.
     */
    void spinRoundsSeven() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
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

}
