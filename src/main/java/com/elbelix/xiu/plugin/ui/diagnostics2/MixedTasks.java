/*
 * Mixes unrelated helpers without shared fields or call dependencies. Static methods each print
 * the same greeting line. Clock methods take a starting reading and report whether later readings
 * are earlier, equal or later. The Date methods return fresh current-time objects. One method
 * always throws a wrapped exception, and the loop methods simply count to ten.
 */
package com.elbelix.xiu.plugin.ui.diagnostics2;

import java.util.Date;

public class MixedTasks {
    /**
     * Output is the same fixed "Hello" line no matter what args holds, including null.
     */
    public static void sayHiThere(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHey(String[] args) {
        System.out.println("Hello");
    }

    public static void sayGreetings(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Loops ten times with an empty body, so no state changes and nothing prints.
     */
    void idleSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns a new Date set to the current millisecond.
     */
    Date nowStamp() {
        return new Date();
    }

    /**
     * The saved value and each recheck come from separate calls. The equality test therefore uses
     * a newer reading than the less-than test, and a value equal at the first test may be later by
     * the second.
     */
    void inspectFlow() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void monitorOrder() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentMoment() {
        return new Date();
    }

    /**
     * Wrapping keeps the original exception as the cause, so stack traces show both the
     * RuntimeException and the "Failed" Exception.
     */
    void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void loopOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void tickLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date dateOfNow() {
        return new Date();
    }

    void spinTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * When the clock is moving forward normally, the final branch runs as soon as any recheck
     * falls in a later millisecond than the saved reading.
     */
    void clockCompare() {
        long startDateTimeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startDateTimeInMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startDateTimeInMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void runLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void verifyFlow() {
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
     * Successive calls give Dates that never go backward only while the system clock is not set
     * back.
     */
    Date dateStamp() {
        return new Date();
    }

    void countLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Runs i from 0 to 9 and returns without using it.
     */
    void spinExtra() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
