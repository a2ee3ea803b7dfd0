/*
 * Self-contained probe methods with no fields. Clock comparisons print which of three cases later
 * wall-clock reads fall into, date getters return a new Date, idle loops iterate ten times without
 * effect, and wrapper methods throw. The two static methods print a greeting and need no instance.
 */
package com.elbelix.xiu.plugin.ui.demo4;

import java.util.Date;

public class TimeProbeOne {
    /**
     * The "<" test and the "==" test each take their own clock read, so the branch taken depends
     * on two different instants. Reads of 1001 and then 1001 against timeStart 1000 print the
     * forward message.
     */
    void checkClockDrift() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDriftTwo() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoop() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    /**
     * The catch matches the Exception thrown just above, so control never leaves normally, and the
     * RuntimeException keeps the original as its cause.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Date() records the current time in milliseconds when it is constructed.
     */
    Date currentDate() {
        Date today = new Date();
        return today;
    }

    void idleLoopTwo() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateTwo() {
        Date today = new Date();
        return today;
    }

    void idleLoopThree() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void idleLoopFour() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoopFive() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten iterations with an empty body; nothing is returned or stored.
     */
    void idleLoopSix() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void idleLoopSeven() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    Date currentDateThree() {
        Date today = new Date();
        return today;
    }

    Date currentDateFour() {
        Date today = new Date();
        return today;
    }

    static public void sayHello(String commands[]) {
        System.out.println("Hello");
    }

    /**
     * Accepts any array, null included, because commands is never touched; it prints "Hello".
     */
    static public void greet(String commands[]) {
        System.out.println("Hello");
    }
}
