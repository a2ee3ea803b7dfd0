package com.elbelix.xiu.plugin.ui.diagnostics4;

import java.util.Date;

/**
 * Stateless; the clock checks only print, the failure methods only throw and the Date methods only
 * allocate.
 */
public class HelloTimeMixer {
    
    /**
     * args is unused; calling with null prints Hello just the same.
     */
    public static void sayHelloChi(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloPsi(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloOmega(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloNova(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloCosmos(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    
    /**
     * Takes two timestamps and reports whether time ran backwards.
     */
    void mixClockA() {
        long marker = System.currentTimeMillis();
        // Wall-clock time is not monotonic, so a system time change between the two reads leads
        // here.
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // A third reading: with marker 2000, later reads of 2000 and then 2001 print moving
            // forward even though time did not advance between the first two.
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Runs an empty loop a fixed number of times.
     */
    void mixIdleA() {
        // The counter runs 0 through 9 with an empty body; the method has no effect beyond time
        // spent.
        for (int idle = 0; idle < 10; idle++) {
        }
    }

    /**
     * Takes two timestamps and reports whether time ran backwards.
     */
    void mixClockB() {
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
     * Takes two timestamps and reports whether time ran backwards.
     */
    void mixClockC() {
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
     * Runs an empty loop a fixed number of times.
     */
    void mixIdleB() {
        for (int c = 0; c < 10; c++) {
        }
    }

    /**
     * Runs an empty loop a fixed number of times.
     */
    void mixIdleC() {
        for (int spin = 0; spin < 10; spin++) {
        }
    }

    /**
     * Captures a new Date instance.
     */
    Date mixDateA() {
        // Each call returns its own Date, so callers may modify it without affecting other
        // results.
        return new Date();
    }

    /**
     * Takes two timestamps and reports whether time ran backwards.
     */
    void mixClockD() {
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
     * Converts a checked exception into a runtime failure.
     */
    void mixFailureA() {
        try {
            // Caught straight away, so callers see no checked exception.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Always thrown, with the original as cause; the method never completes normally.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Captures a new Date instance.
     */
    Date mixDateB() {
        return new Date();
    }

    /**
     * Captures a new Date instance.
     */
    Date mixDateC() {
        return new Date();
    }

    /**
     * Captures a new Date instance.
     */
    Date mixDateD() {
        return new Date();
    }

    /**
     * Runs an empty loop a fixed number of times.
     */
    void mixIdleD() {
        for (int idle = 0; idle < 10; idle++) {
        }
    }

    /**
     * Converts a checked exception into a runtime failure.
     */
    void mixFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Captures a new Date instance.
     */
    Date mixDateE() {
        return new Date();
    }

}
