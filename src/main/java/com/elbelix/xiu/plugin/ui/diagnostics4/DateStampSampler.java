package com.elbelix.xiu.plugin.ui.diagnostics4;

import java.util.Date;

/**
 * Stateless; each Date method returns a fresh object and each throwing method fails on every call.
 */
public class DateStampSampler {
    
    /**
     * Ignores args and prints one line; a null array is never touched.
     */
    public static void sayHelloOmicron(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloPi(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloRho(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    
    /**
     * Throws a checked exception and immediately propagates a runtime wrapper.
     */
    void throwNestedA() {
        try {
            // Thrown only to be caught at once, turning a checked failure into an unchecked one
            // that callers need not declare.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Never skipped, so the method has no normal return; getCause on the result yields the
            // Exception with message "Failed".
            throw new RuntimeException(ex);
        }
    }

    /**
     * Throws a checked exception and immediately propagates a runtime wrapper.
     */
    void throwNestedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Executes a tight loop without side effects to consume cycles.
     */
    void idleCycleA() {
        // The counter runs 0 to 9 and is then discarded; nothing depends on the loop.
        for (int idle = 0; idle < 10; idle++) {
        }
    }

    /**
     * Executes a tight loop without side effects to consume cycles.
     */
    void idleCycleB() {
        for (int n = 0; n < 10; n++) {
        }
    }

    /**
     * Captures and returns the current system date/time.
     */
    Date sampleDateA() {
        // The returned Date is mutable and no field keeps it, so the caller owns it.
        return new Date();
    }

    /**
     * Uses the system clock to reason about temporal ordering.
     */
    void checkClockFlow() {
        long marker = System.currentTimeMillis();
        // The comparison takes a new reading rather than a stored one, so a backwards clock
        // adjustment between reads reaches this branch.
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // Yet another reading: with marker 500, a second read of 500 and a third of 501, this
            // prints moving forward even though the first pair matched.
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Executes a tight loop without side effects to consume cycles.
     */
    void idleCycleC() {
        for (int count = 0; count < 10; count++) {
        }
    }

    /**
     * Produces a new Date instance corresponding to now.
     */
    Date sampleDateB() {
        return new Date();
    }

    /**
     * Throws a checked exception and immediately propagates a runtime wrapper.
     */
    void throwNestedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Uses the system clock to reason about temporal ordering.
     */
    void checkClockOrder() {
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
     * Produces a new Date instance corresponding to now.
     */
    Date sampleDateC() {
        return new Date();
    }

    /**
     * Captures and returns the current system date/time.
     */
    Date sampleDateD() {
        return new Date();
    }

    /**
     * Uses the system clock to reason about temporal ordering.
     */
    void checkClockStep() {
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
     * Polls the system clock and reports whether it advanced.
     */
    void checkClockTrend() {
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
     * Produces a new Date instance corresponding to now.
     */
    Date sampleDateE() {
        return new Date();
    }

    /**
     * Produces a new Date instance corresponding to now.
     */
    Date sampleDateF() {
        return new Date();
    }

    /**
     * Executes a tight loop without side effects to consume cycles.
     */
    void idleCycleD() {
        for (int x = 0; x < 10; x++) {
        }
    }

}
