/*
 * Collects unrelated helpers with no shared state. Static methods print "Hello" whatever their
 * arguments are. Several methods compare a saved clock reading with fresh ones. Others wrap a
 * checked exception in an unchecked one, spin through ten empty iterations, or return the present
 * moment as a Date.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class GreetingPrinter {
    /**
     * The args array is never read, so null or an empty array both give the same single line of
     * output.
     */
    public static void printPing(String[] args) {
        System.out.println("Hello");
    }

    public static void broadcast(String[] args) {
        System.out.println("Hello");
    }

    public static void displayMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void publish(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Branch choice depends on timing. Equality needs the second fresh reading to land in the same
     * millisecond as the saved one, which is common on fast machines. Any later reading falls
     * through to the forward message.
     */
    void clockAudit() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            // A reading that matched at the less-than test can already differ here, because this
            // is a third, separate call to the clock.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkBackward() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop bound is fixed at ten and the counter is local, so repeated calls behave
     * identically.
     */
    void waitLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void delayCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkForward() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void repeatLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The returned Date is mutable, but every call returns a fresh object, so a caller changing
     * one result does not affect later calls.
     */
    Date currentInstant() {
        return new Date();
    }

    void timeMonitor() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateOfDay() {
        return new Date();
    }

    void spinOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Throws every time: the caught Exception becomes the cause of the RuntimeException, so
     * getCause().getMessage() on the thrown error yields "Failed".
     */
    void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void sleepLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Converting to RuntimeException lets callers skip a try block or throws declaration, though
     * the call still ends by throwing.
     */
    void throwChecked() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The backward message can print only when the wall clock is adjusted backward between reads.
     */
    void assertTimeOrder() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Output goes to standard output via println, one line per call whichever branch runs.
     */
    void scanClock() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
