package com.elbelix.xiu.plugin.ui.diagnostics4;

import java.util.Date;

/**
 * No fields, so every method is stateless and instances share only the system clock and standard
 * output.
 */
public class ClockLoopSamples {
    
    /**
     * The args parameter is never read, and the name is not main, so the launcher cannot start
     * here.
     */
    public static void sayHelloAlpha(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloBeta(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloGamma(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloDelta(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloEpsilon(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    
    /**
     * Runs a short empty loop of ten iterations.
     */
    void runIdleLoop() {
        // The bound is exclusive, so the counter takes 0 through 9 and nothing reads it
        // afterwards.
        for (int v = 0; v < 10; v++) {
        }
    }

    /**
     * Translates a checked exception into a runtime failure.
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Always reached, so the method never returns normally; the wrapper's message is the
            // cause's toString, "java.lang.Exception: Failed".
            throw new RuntimeException(ex);
        }
    }

    /**
     * Wraps a checked exception in a runtime exception.
     */
    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Compares two snapshots of the system clock to infer ordering.
     */
    void compareClockTicks() {
        long marker = System.currentTimeMillis();
        // Every test reads the clock afresh, and this wall clock can step back if the system time
        // is adjusted.
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // This is a third reading, not the second: with marker 1000, a second read of 1000 and
            // a third of 1001, this prints moving forward.
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Spins inside an empty loop of ten iterations.
     */
    void spinWait() {
        for (int x = 0; x < 10; x++) {
        }
    }

    /**
     * Checks whether the wall clock appears to skip or jump during the method.
     */
    void checkClockDrift() {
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
     * Iterates through a short empty sequence.
     */
    void pauseBriefly() {
        for (int pause = 0; pause < 10; pause++) {
        }
    }

    /**
     * Creates a Date instance captured at the time of invocation.
     */
    Date createTimestamp() {
        // Each call allocates a new mutable Date, so changing one never alters an earlier result.
        return new Date();
    }

    /**
     * Generates a current timestamp snapshot.
     */
    Date createStamp() {
        return new Date();
    }

    /**
     * Occupies the CPU by performing a count-controlled loop.
     */
    void idleTicks() {
        for (int idle = 0; idle < 10; idle++) {
        }
    }

    /**
     * Checks whether the wall clock appears to skip or jump during the method.
     */
    void checkClockSkip() {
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
     * Spins inside an empty loop of ten iterations.
     */
    void loopDelay() {
        for (int delay = 0; delay < 10; delay++) {
        }
    }

    /**
     * Occupies CPU time with an empty loop construct.
     */
    void burnCycles() {
        for (int z = 0; z < 10; z++) {
        }
    }

    /**
     * Returns a new Date object reflecting the current system time.
     */
    Date makeDateNow() {
        return new Date();
    }

    /**
     * Wraps a checked exception in a runtime exception.
     */
    void raiseChainedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

}
