/*
 * Bundles unconnected timing helpers with no fields, so results never depend on earlier calls.
 * Four static greeters print "Hello", and many check methods read System.currentTimeMillis() up to
 * three times and print whether the clock went back, stood still or advanced. Empty ten-step loops
 * return after counting, two factories return a new Date for the current moment, and two methods
 * throw a RuntimeException wrapping a checked one.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

// Timing diagnostics.
public class TimeProbe {

        /**
         * Prints "Hello" whatever args holds; sayHi and sayGreeting print the same word.
         */
        public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloWorld(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

        public static void sayGreeting(String[] args) {
        System.out.println("Hello");
    }

    // Check time direction.
void checkTimeDirection() {
        // Captures the baseline. The method keeps no result and only prints, so callers learn the
        // outcome from standard output alone.
        long start = System.currentTimeMillis();
        // The second read is smaller than start only when the wall clock was adjusted backward,
        // since the normal passage of time only increases it.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // The equality test uses a third read, so a call can skip both earlier branches even
            // when the second read equalled start.
            System.out.println("Time stood still!");
        } else {
            // With start=3000 and a third read of 3004, the 4 ms difference is not printed; only
            // the direction is reported.
            System.out.println("Ok, time still moving forward");
        }
    }

    // Check time order.
void checkTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Check time steadiness.
void checkTimeSteady() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Check time monotonic.
void checkTimeMonotonic() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Spin loop.
void spinLoop() {
        // i runs from 0 to 9 and the body is empty, so there is no return value or state change.
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Check time drift.
void checkTimeDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Count to ten.
void countToTen() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Busy wait.
void busyWait() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Create date.
Date createDate() {
        // Two calls in the same millisecond return distinct objects that are equal by equals(),
        // because Date compares by its millisecond value.
        Date date = new Date();
        return date;
    }

    // Check time stall.
void checkTimeStall() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Create timestamp.
Date createTimestamp() {
        Date date = new Date();
        return date;
    }

    // Throw a failure.
void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The wrapper's message is the cause's toString(), "java.lang.Exception: Failed",
            // because RuntimeException(Throwable) builds its message that way.
            throw new RuntimeException(e);
        }
    }

    // Check time flow.
void checkTimeFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Check time tick.
void checkTimeTick() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Wrap a failure.
void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Same outcome as throwFailure: every call ends in a RuntimeException, so no caller
            // gets a normal return.
            throw new RuntimeException(e);
        }
    }

    // Check time now.
void checkTimeNow() {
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
