package com.elbelix.xiu.plugin.ui.diagnostics4;

import java.util.Date;

/**
 * Holds no state; the clock checks print one of three lines and return nothing, so their outcome
 * is visible only on standard output.
 */
public class ClockSkewChecker {
    
    /**
     * args is ignored; each call prints exactly one line.
     */
    public static void sayHelloZeta(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloEta(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloTheta(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloIota(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    
    /**
     * Executes a ten-step loop that merely idles.
     */
    void pulseLoop() {
        // Ten empty passes with the counter at 0 through 9; the method has no result and changes
        // no state.
        for (int y = 0; y < 10; y++) {
        }
    }

    /**
     * Executes a ten-step loop that merely idles.
     */
    void stallLoop() {
        for (int s = 0; s < 10; s++) {
        }
    }

    /**
     * Returns a new Date instance representing the current moment.
     */
    Date fetchDateA() {
        return new Date();
    }

    /**
     * Confirms that time moves forward between two clock reads.
     */
    void verifyClockOrder() {
        long marker = System.currentTimeMillis();
        // The second reading is compared with marker, and this branch runs only if the clock moved
        // backwards between the two calls.
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // Reads the clock a third time, so equality is tested against a later value than the
            // one checked above.
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Generates a fresh Date object each time it is called.
     */
    Date fetchDateB() {
        // Two calls within the same millisecond give Dates that are equal but are distinct
        // objects.
        return new Date();
    }

    /**
     * Generates a fresh Date object each time it is called.
     */
    Date fetchDateC() {
        return new Date();
    }

    /**
     * Repeats the same empty iteration, ready to consume idle cycles.
     */
    void tickLoop() {
        for (int z = 0; z < 10; z++) {
        }
    }

    /**
     * Wraps a checked exception inside a runtime exception.
     */
    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The checked exception becomes the cause, so a caller catching RuntimeException can
            // reach it through getCause.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Executes a ten-step loop that merely idles.
     */
    void waitLoop() {
        for (int wait = 0; wait < 10; wait++) {
        }
    }

    /**
     * Creates a Date instance representing the current system time.
     */
    Date fetchDateD() {
        return new Date();
    }

    /**
     * Creates a Date instance representing the current system time.
     */
    Date fetchDateE() {
        return new Date();
    }

    /**
     * Checks whether the wall clock appears to skip or jump during the method.
     */
    void sampleClockSkew() {
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Checks whether the wall clock appears to skip or jump during the method.
     */
    void sampleClockJitter() {
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Obtains a date object aligned to the current millisecond clock.
     */
    Date fetchDateF() {
        return new Date();
    }

    /**
     * Polls the system clock and reports whether it advanced.
     */
    void checkClockAdvance() {
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Generates a fresh Date object each time it is called.
     */
    Date fetchDateG() {
        return new Date();
    }

}
