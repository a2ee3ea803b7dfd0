/*
 * Many methods here throw a checked Exception and immediately rethrow it inside a
 * RuntimeException, so every call to them ends with an unchecked failure. The remaining methods
 * return new Date objects, print Hello, run empty loops or compare clock readings. No fields exist
 * and no method calls another, so the methods do not depend on each other or on call order.
 */
package com.elbelix.xiu.plugin.ui.probes;

import java.util.Date;

public class ExceptionWrapProbe {
    /**
     * Has a main-like signature but never reads args and only prints Hello.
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
    void spinIdleOne() {
        // Counts idleCounter from 0 up to 10 exclusive and discards it.
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void spinIdleTwo() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    void rethrowAsRuntimeOne() {
        try {
            // The Exception is created and thrown in the same try, so the catch below runs on
            // every call.
            throw new Exception("Failed");
        } catch (Exception cause) {
            // The wrapper means the method needs no throws clause, and callers reach the original
            // exception through getCause().
            throw new RuntimeException(cause);
        }
    }
    void rethrowAsRuntimeTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    void rethrowAsRuntimeThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    void checkClockMovement() {
        // The marker is compared with a fresh reading in each condition; readings inside the same
        // millisecond match it, and a reading from a later millisecond selects the last branch.
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == marker) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void rethrowAsRuntimeFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    /**
     * Returns a new instance on each call, set to the time of construction.
     */
    Date getTimestampFour() {
        return new Date();
    }
    void rethrowAsRuntimeFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    void rethrowAsRuntimeSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    Date getTimestampOne() {
        return new Date();
    }
    void spinIdleThree() {
        for (int idleCounter = 0; idleCounter < 10; idleCounter++) { }
    }
    Date getTimestampTwo() {
        return new Date();
    }
    Date getTimestampThree() {
        return new Date();
    }
    void rethrowAsRuntimeSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
    Date getTimestampSix() {
        return new Date();
    }
    void rethrowAsRuntimeEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
}
