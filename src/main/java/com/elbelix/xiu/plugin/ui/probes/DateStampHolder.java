/*
 * Holds stateless helpers that create Date objects for the current time, check whether the wall
 * clock moved between readings, count through empty loops, print a greeting and throw wrapped
 * exceptions. Nothing is stored on the instance, so each method works alone and call order does
 * not matter. Only the greeting methods are public; the rest are package-private.
 */
package com.elbelix.xiu.plugin.ui.probes;

import java.util.Date;

public class DateStampHolder {
    /**
     * Static and independent of any instance; args is never read, so null and empty arrays behave
     * the same.
     */
    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingThree(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Returns a newly allocated Date, so a caller that mutates it with setTime affects no other
     * caller.
     */
    Date getTimestampOne() {
        return new Date();
    }
    void checkClockForward() {
        // Taken before the comparisons; the earlier-than test passes only if the system clock was
        // set back between this reading and the next, for example marker 5000 and a later reading
        // of 4990.
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void spinIdleOne() {
        // The loop body is empty and idleCounter exists only inside the loop, so the method
        // returns after ten iterations with nothing changed.
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    Date getTimestampTwo() {
        return new Date();
    }
    void rethrowAsRuntimeOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            // Wrapping turns the checked Exception into an unchecked one;
            // RuntimeException(Throwable) sets its own message to the cause's toString, here
            // java.lang.Exception: Failed.
            throw new RuntimeException(cause);
        }
    }
    void spinIdleTwo() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void spinIdleThree() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void rethrowAsRuntimeTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    Date getTimestampThree() {
        return new Date();
    }
    void checkClockMovement() {
        // Uses the same three-way check as checkClockForward; the two share no code, so changing
        // one leaves the other untouched.
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void rethrowAsRuntimeThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    void rethrowAsRuntimeFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    void rethrowAsRuntimeFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    Date getTimestampFour() {
        return new Date();
    }
    Date getTimestampFive() {
        return new Date();
    }
    Date getTimestampSix() {
        return new Date();
    }
    void spinIdleFour() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
}
