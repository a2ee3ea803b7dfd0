/*
 * Contains unrelated, stateless routines: static methods that print Hello, local loops that run
 * ten times, methods that return a new Date for the current moment, clock checks that print a
 * message chosen by comparing a saved System.currentTimeMillis value with later readings, and
 * methods that always throw a RuntimeException wrapping a checked Exception. With no fields and no
 * calls between methods, each call stands alone.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

/**
 * No fields, so every method's behavior is fixed by its own body and the clock.
 */
public class DummyWorkerTwo {
    /**
     * Output is always the single line Hello; args is not used.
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

    /**
     * Never returns: the checked Exception with message Failed is caught and rethrown as the cause
     * of a new RuntimeException.
     */
    void throwWrappedOne() {
        // Catching inside the same method converts the exception's type before it reaches the
        // caller.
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

    void throwWrappedThree() {
        try {
            // 抛出一个异常
            throw new Exception("Failed");
        } catch (Exception e) {
            // 捕获异常并将其重新抛出为另一个异常类型
            throw new RuntimeException(e);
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
            // Taken only when the wall clock goes backwards between the saved reading and this
            // one, e.g. 1200 saved, then 1195.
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
     * 创建并返回当前日期
     */
    Date currentDate() {
        // 使用无参数构造函数创建新的Date对象，该对象的内部时间戳代表当前时间
        return new Date();
    }

    /**
     * 空转循环。
     */
    void spinIdleOne() {
        // 空转循环。
        int i = 0;
        // Counts i from 0 to 10 in ten steps and returns nothing; the loop's only effect is time
        // spent.
        while (i < 10) {
            i++;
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
     * 空转循环。
     */
    void spinIdleThree() {
        // 空转循环。
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * 空转循环。
     */
    void spinIdleFour() {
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
            // If the less-than test fails, the equality test reads the clock a third time; saved
            // 1500, then reads of 1500 and 1500, prints Time stood still!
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
    void spinIdleFive() {
        // 空转循环。
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Each of these throwing methods has the same body, so each behaves the same when called.
     */
    void throwWrappedFive() {
        try {
            // 抛出一个异常
            throw new Exception("Failed");
        } catch (Exception e) {
            // 捕获异常并将其重新抛出为另一个异常类型
            throw new RuntimeException(e);
        }
    }

    void throwWrappedSix() {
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

    /**
     * 检查系统时钟是否出现异常或变化。
     */
    void checkClockThree() {
        // 记录当前系统时间（毫秒）
        final long currentTimeMillis = System.currentTimeMillis();
        // 判断系统时钟是否被回调
        if (System.currentTimeMillis() < currentTimeMillis) {
            // Unreachable unless the system time is set back; normal clock movement leads to one
            // of the other two branches.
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
