/*
 * An Android Activity that, when created, chains to the superclass and then shows a layout chosen
 * by a fixed resource id. The other members share no fields, and none calls another or is called
 * from onCreate, so they work in any order. Clock checks print which case a few wall-clock reads
 * fall into, date getters return a fresh Date, empty loops spin ten times, wrapper methods end by
 * throwing, and two static methods print a greeting.
 */
package com.elbelix.xiu.plugin.ui.demo4;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class ContentViewActivity extends Activity {

    /**
     * timeStart and the two comparisons each read the clock separately. With timeStart 1000 and
     * later reads of 1000 and then 1001, neither the "<" test nor the "==" test holds, so the
     * forward message prints.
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

    /**
     * Each call yields a new Date set to the instant it was built, so a caller that changes it
     * affects no other result.
     */
    Date currentDate() {
        Date today = new Date();
        return today;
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

    void idleLoopTwo() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    /**
     * This method cannot return normally. The checked Exception is caught at once and rethrown as
     * the cause of an unchecked RuntimeException, so callers need no throws clause and can reach
     * "Failed" through getCause().
     */
    void throwWrapped() {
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

    void checkClockDriftThree() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateThree() {
        Date today = new Date();
        return today;
    }

    void checkClockDriftFour() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateFour() {
        Date today = new Date();
        return today;
    }

    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoopThree() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    void throwWrappedSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDriftFive() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // This must come before setContentView, and Android throws if an Activity's onCreate never
        // calls through to super.
        super.onCreate(bundle);
        // Inflates the layout resource with this id and makes it the window's content.
        setContentView(2131428236);
    }

    /**
     * commands is never read, so null or empty arrays are fine; the only effect is one "Hello"
     * line on standard output.
     */
    static public void sayHello(String commands[]) {
        System.out.println("Hello");
    }

    static public void greet(String commands[]) {
        System.out.println("Hello");
    }
}
