package com.elbelix.xiu.plugin.ui.diagnostics4;

import java.util.Date;

/**
 * Holds no fields and produces no random values; apart from clock readings, every method behaves
 * the same on each call.
 */
public class RandomPayloadFixture {
    
    /**
     * args is ignored; the method prints one line and returns.
     */
    public static void sayHelloAurora(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloBreeze(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloCosmic(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloDrift(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    
    /**
     * Iterates blankly to occupy execution time.
     */
    void fixtureIdleA() {
        // Ten empty passes, 0 through 9; the counter is scoped to the loop and has no effect
        // outside it.
        for (int q = 0; q < 10; q++) {
        }
    }

    /**
     * Compares two captures of the system clock for ordering.
     */
    void fixtureClockA() {
        long marker = System.currentTimeMillis();
        // Each test re-reads the clock, and only a backwards step of the system time between reads
        // prints the first message.
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // The equality check uses a third reading, so the printed message can disagree with
            // how the first two reads compared.
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Executes a throw inside a try/catch by wrapping checked failures.
     */
    void fixtureFailureA() {
        try {
            // Caught by the local clause, so the checked exception never propagates.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Every call throws here; the message is "java.lang.Exception: Failed" and getCause
            // returns the original.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Executes a throw inside a try/catch by wrapping checked failures.
     */
    void fixtureFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Captures the current system time as a Date.
     */
    Date fixtureDateA() {
        // A fresh mutable Date per call at millisecond precision; two calls in one millisecond
        // compare equal.
        return new Date();
    }

    /**
     * Captures the current system time as a Date.
     */
    Date fixtureDateB() {
        return new Date();
    }

    /**
     * Executes a throw inside a try/catch by wrapping checked failures.
     */
    void fixtureFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Captures the current system time as a Date.
     */
    Date fixtureDateC() {
        return new Date();
    }

    /**
     * Compares two captures of the system clock for ordering.
     */
    void fixtureClockB() {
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
     * Iterates blankly to occupy execution time.
     */
    void fixtureIdleB() {
        for (int w = 0; w < 10; w++) {
        }
    }

    /**
     * Compares two captures of the system clock for ordering.
     */
    void fixtureClockC() {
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
     * Executes a throw inside a try/catch by wrapping checked failures.
     */
    void fixtureFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Compares two captures of the system clock for ordering.
     */
    void fixtureClockD() {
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
     * Iterates blankly to occupy execution time.
     */
    void fixtureIdleC() {
        for (int loop = 0; loop < 10; loop++) {
        }
    }

    /**
     * Iterates blankly to occupy execution time.
     */
    void fixtureIdleD() {
        for (int p = 0; p < 10; p++) {
        }
    }

    /**
     * Captures the current system time as a Date.
     */
    Date fixtureDateD() {
        return new Date();
    }

}
