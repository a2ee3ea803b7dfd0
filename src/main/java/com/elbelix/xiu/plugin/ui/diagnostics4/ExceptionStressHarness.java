package com.elbelix.xiu.plugin.ui.diagnostics4;

import java.util.Date;

/**
 * Mixes clock checks, Date factories and throwing methods; none keeps state between calls.
 */
public class ExceptionStressHarness {
    
    /**
     * The array argument is unused, so null or empty input makes no difference.
     */
    public static void sayHelloKappa(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloLambda(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloMu(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    public static void sayHelloNu(String[] args) {
 
       System.out.println("Hello");
 
    }
    
    
    /**
     * Samples the system clock to detect drift or ordering issues.
     */
    void probeClockOne() {
        long marker = System.currentTimeMillis();
        // Uses a second clock reading; the wall clock is not monotonic, so this branch can run
        // after a system time adjustment.
        if (System.currentTimeMillis() < marker) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // Compares a third reading, so a tick between the second and third reads sends a call
            // whose first two readings matched to the last branch.
            if (System.currentTimeMillis() == marker) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Provides a Date object representing the current instant.
     */
    Date readDateA() {
        // A new Date each call, with the same millisecond precision as the clock it reads.
        return new Date();
    }

    /**
     * Wraps a checked exception inside a runtime exception.
     */
    void throwFailureOne() {
        try {
            // Caught by the clause below straight away, so the checked type never leaves the
            // method and no throws clause is needed.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Every call ends here; the wrapper carries the original as its cause and its message
            // reads "java.lang.Exception: Failed".
            throw new RuntimeException(ex);
        }
    }

    /**
     * Creates a Date instance for the current time.
     */
    Date readDateB() {
        return new Date();
    }

    /**
     * Wraps a checked exception inside a runtime exception.
     */
    void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Wraps a checked exception inside a runtime exception.
     */
    void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Wraps a checked exception inside a runtime exception.
     */
    void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    void spinLoopA() {
        // An exclusive bound of 10 gives ten passes with no body and no effect beyond elapsed
        // time.
        for (int it = 0; it < 10; it++) {
        }
    }

    /**
     * Wraps a checked exception inside a runtime exception.
     */
    void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    void spinLoopB() {
        for (int t = 0; t < 10; t++) {
        }
    }

    /**
     * Executes a throw inside a try/catch by wrapping checked failures.
     */
    void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Samples the system clock twice to detect drift or ordering issues.
     */
    void probeClockTwo() {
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
     * Samples the system clock twice to detect drift or ordering issues.
     */
    void probeClockThree() {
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
     * Samples the system clock twice to detect drift or ordering issues.
     */
    void probeClockFour() {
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
     * Provides a Date object representing the current instant.
     */
    Date readDateC() {
        return new Date();
    }

    /**
     * Wraps a checked exception inside a runtime exception.
     */
    void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

}
