package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

// Timing diagnostics.
public class DateHolder {

        /**
         * Prints a fixed "Hello". The args array is never touched, so null is accepted.
         */
        public static void sayHelloDate(String[] args) {
        System.out.println("Hello");
    }

    // Create date a.
Date createDateA() {
        // A new Date is created per call. Two calls in the same millisecond give equal but
        // distinct objects.
        Date date = new Date();
        return date;
    }

    // Create date b.
Date createDateB() {
        Date date = new Date();
        return date;
    }

    // Run date loop.
void runDateLoop() {
        // The body is empty, so the loop has no observable effect and its run time is no
        // dependable delay.
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Check date time.
void checkDateTime() {
        // Wall-clock read, so a system time change between reads can send control into the first
        // branch.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Throw date failure.
void throwDateFailure() {
        try {
            // The exception is caught right away and rethrown unchecked, so this method always
            // throws a RuntimeException with cause message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Create date c.
Date createDateC() {
        Date date = new Date();
        return date;
    }

    // Throw date once.
void throwDateOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Create date d.
Date createDateD() {
        Date date = new Date();
        return date;
    }

    // Run date second loop.
void runDateSecondLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Throw date retry.
void throwDateRetry() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Run date third loop.
void runDateThirdLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Create date e.
Date createDateE() {
        // Holds the time of this call only. The object does not update later, and mutating it
        // affects no other Date.
        Date date = new Date();
        return date;
    }

    // Wrap date failure.
void wrapDateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Throw date wrapped.
void throwDateWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Throw date again.
void throwDateAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Run date fourth loop.
void runDateFourthLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    // Check date order.
void checkDateOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Create date f.
Date createDateF() {
        Date date = new Date();
        return date;
    }

    // Run date fifth loop.
void runDateFifthLoop() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
}
