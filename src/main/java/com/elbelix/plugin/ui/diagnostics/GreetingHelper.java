/*
 * Provides unrelated helpers with no shared fields: six static greeters that each print "Hello",
 * checks that compare successive System.currentTimeMillis() readings and print a verdict, methods
 * that throw a wrapped failure, ten-step empty loops, and factories for the current Date. No
 * method depends on another being called first.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

// Timing diagnostics.
public class GreetingHelper {

        /**
         * Ignores args entirely and writes one line to standard output; the static siblings below
         * behave the same way despite their different names.
         */
        public static void sayHelloDawn(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloAll(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloBye(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloMorning(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloEvening(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloNight(String[] args) {
        System.out.println("Hello");
    }

    // Check time skew.
void checkTimeSkew() {
        // Holds the first millisecond reading. The two conditions below each take a fresh reading,
        // so up to three clock reads happen per call.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Printed when the third read matches start, which happens when both reads fall within
            // the same millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Throw a failure wrapped.
void throwFailureWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The cause chain keeps the checked Exception, so a stack trace shows both the wrapper
            // and the inner "Failed" exception.
            throw new RuntimeException(e);
        }
    }

    // Create date.
Date createDate() {
        // new Date() captures System.currentTimeMillis() at the moment of construction.
        Date date = new Date();
        return date;
    }

    // Check time span.
void checkTimeSpan() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Check time halt.
void checkTimeHalt() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Create time date.
Date createTimeDate() {
        Date date = new Date();
        return date;
    }

    // Spin wait.
void spinWait() {
        // Runs exactly ten empty iterations, i = 0 through 9; nothing escapes the loop.
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Check time jump.
void checkTimeJump() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Count loop.
void countLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Check time reverse.
void checkTimeReverse() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Create stamp.
Date createStamp() {
        Date date = new Date();
        return date;
    }

    // Check time gap.
void checkTimeGap() {
        long start = System.currentTimeMillis();
        // currentTimeMillis is a wall-clock source and can go backward after a system time change,
        // which is the only way this test can succeed.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Throw a failure once.
void throwFailureOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Create instant.
Date createInstant() {
        Date date = new Date();
        return date;
    }
}
