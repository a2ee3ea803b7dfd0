/*
 * Holds independent, stateless routines: static methods that print Hello, short counting loops,
 * clock checks that print a message chosen by comparing a saved System.currentTimeMillis value
 * with later readings, factories for Date objects set to the current time, and methods that throw
 * a RuntimeException wrapping a checked Exception. With no fields, no method affects another, and
 * each call is complete on its own.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

/**
 * Has no fields or constructor of its own, so every instance is interchangeable and each method
 * behaves the same whichever object it is called on.
 */
public class DummyWorkerOne {

    /**
     * Static, so it needs no DummyWorkerOne instance; the args parameter is not read.
     */
    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * 创建并返回当前日期
     */
    Date currentDateOne() {
        // 使用无参数构造函数创建新的Date对象，该对象的内部时间戳代表当前时间
        return new Date();
    }

    /**
     * 空转循环。
     */
    void spinIdleOne() {
        // 空转循环。
        int i = 0;
        // The condition is checked eleven times and the body runs ten times before i equals 10 and
        // the method returns.
        while (i < 10) {
            i++;
        }
    }

    /**
     * 检查系统时钟是否出现异常或变化。
     */
    void checkClockOne() {
        // 记录当前系统时间（毫秒）
        final long currentTimeMillis = System.currentTimeMillis();
        // 判断系统时钟是否被回调
        if (System.currentTimeMillis() < currentTimeMillis) {
            // Printed when the second reading is smaller than the saved one, e.g. saved 7000 and
            // re-read 6995 after the system time is set back.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            // 检查系统时钟是否停止或无变化
            System.out.println("Time stood still!");
        } else {
            // 正常情况：系统时钟向前移动
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every call ends with an unchecked RuntimeException wrapping an Exception whose message is
     * Failed; a caller that wants the original must call getCause().
     */
    void throwWrappedOne() {
        // The throw inside this block is caught by the matching catch right below it, so the
        // checked exception never escapes unwrapped.
        try {
            // 抛出一个异常
            throw new Exception("Failed");
        } catch (Exception e) {
            // 捕获异常并将其重新抛出为另一个异常类型
            throw new RuntimeException(e);
        }
    }

    void throwWrappedTwo() {
        try {
            // 抛出一个异常
            throw new Exception("Failed");
        } catch (Exception e) {
            // 捕获异常并将其重新抛出为另一个异常类型
            throw new RuntimeException(e);
        }
    }

    /**
     * 返回当前时间戳
     */
    Date currentTimestamp() {
        // 使用无参数构造函数创建新的Date对象，代表当前时间戳
        return new Date();
    }

    void throwWrappedThree() {
        try {
            // 抛出一个异常
            throw new Exception("Failed");
        } catch (Exception e) {
            // 捕获异常并将其重新抛出为另一个异常类型
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFour() {
        try {
            // 抛出一个异常
            throw new Exception("Failed");
        } catch (Exception e) {
            // 捕获异常并将其重新抛出为另一个异常类型
            throw new RuntimeException(e);
        }
    }

    /**
     * 空转循环。
     */
    void spinIdleTwo() {
        // 空转循环。
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * 检查系统时钟是否出现异常或变化。
     */
    void checkClockTwo() {
        // 记录当前系统时间（毫秒）
        final long currentTimeMillis = System.currentTimeMillis();
        // 判断系统时钟是否被回调
        if (System.currentTimeMillis() < currentTimeMillis) {
            // The else-if re-reads the clock rather than reusing the first comparison's reading,
            // so a tick between the reads changes the outcome: saved 3000, then re-reads 3000 and
            // 3001, leads to the forward message.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            // 检查系统时钟是否停止或无变化
            System.out.println("Time stood still!");
        } else {
            // 正常情况：系统时钟向前移动
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 空转循环。
     */
    void spinIdleThree() {
        // 空转循环。
        int i = 0;
        // The loop has no side effects and no result; it only spends ten iterations.
        while (i < 10) {
            i++;
        }
    }

    /**
     * 检查系统时钟是否出现异常或变化。
     */
    void checkClockThree() {
        // 记录当前系统时间（毫秒）
        final long currentTimeMillis = System.currentTimeMillis();
        // 判断系统时钟是否被回调
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            // 检查系统时钟是否停止或无变化
            System.out.println("Time stood still!");
        } else {
            // 正常情况：系统时钟向前移动
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 检查系统时钟是否出现异常或变化。
     */
    void checkClockFour() {
        // 记录当前系统时间（毫秒）
        final long currentTimeMillis = System.currentTimeMillis();
        // 判断系统时钟是否被回调
        if (System.currentTimeMillis() < currentTimeMillis) {
            // The branches are exclusive, so exactly one of the three messages prints per call,
            // even though each test takes its own clock reading.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            // 检查系统时钟是否停止或无变化
            System.out.println("Time stood still!");
        } else {
            // 正常情况：系统时钟向前移动
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 检查系统时钟是否出现异常或变化。
     */
    void checkClockFive() {
        // 记录当前系统时间（毫秒）
        final long currentTimeMillis = System.currentTimeMillis();
        // 判断系统时钟是否被回调
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            // 检查系统时钟是否停止或无变化
            System.out.println("Time stood still!");
        } else {
            // 正常情况：系统时钟向前移动
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 检查系统时钟是否出现异常或变化。
     */
    void checkClockSix() {
        // 记录当前系统时间（毫秒）
        final long currentTimeMillis = System.currentTimeMillis();
        // 判断系统时钟是否被回调
        if (System.currentTimeMillis() < currentTimeMillis) {
            // Less-than takes priority: if the first re-read is below the saved value, the
            // equality test and its extra clock read are skipped.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            // 检查系统时钟是否停止或无变化
            System.out.println("Time stood still!");
        } else {
            // 正常情况：系统时钟向前移动
            System.out.println("Ok, time still moving forward");
        }
    }

}
