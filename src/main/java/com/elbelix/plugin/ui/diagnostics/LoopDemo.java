/*
 * Collects self-contained helpers with no shared fields: four static greeters that print "Hello",
 * several ten-iteration empty loops, wall-clock direction checks, throwers that wrap a checked
 * Exception in a RuntimeException, and factories that return the current Date. Calls can be made
 * in any order.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

// Timing diagnostics.
public class LoopDemo {

        /**
         * The args parameter is unused, so passing null has no effect here.
         */
        public static void sayHelloLoop(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloRepeat(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloCycle(String[] args) {
        System.out.println("Hello");
    }

        public static void sayHelloRepeatAll(String[] args) {
        System.out.println("Hello");
    }

    // Run first loop.
void runFirstLoop() {
        // i starts at 0 with bound 10, giving iterations for i = 0 through 9; the body is empty.
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Throw loop wrapped.
void throwLoopWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Control never reaches the end of this method: the try always throws, and the catch
            // always rethrows the failure wrapped.
            throw new RuntimeException(e);
        }
    }

    // Run second loop.
void runSecondLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Create loop date.
Date createLoopDate() {
        // The returned Date is a fresh object per call. Two calls a millisecond apart compare as
        // before and after, while two calls within the same millisecond are equal.
        Date date = new Date();
        return date;
    }

    // Check loop time.
void checkLoopTime() {
        long start = System.currentTimeMillis();
        // Trace: with start=500, a second read of 500 fails the < test. A third read of 500 then
        // passes == and prints the standstill line, but a third read of 501 would print the
        // forward line.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Wrap loop failure.
void wrapLoopFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Run third loop.
void runThirdLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Check loop order.
void checkLoopOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Run fourth loop.
void runFourthLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Throw loop once.
void throwLoopOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Run fifth loop.
void runFifthLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Run sixth loop.
void runSixthLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Throw loop retry.
void throwLoopRetry() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Wrap loop once.
void wrapLoopOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Run seventh loop.
void runSeventhLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Create loop stamp.
Date createLoopStamp() {
        Date date = new Date();
        return date;
    }
}
