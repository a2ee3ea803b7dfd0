/*
 * Collects standalone routines with no shared fields: static methods that print Hello, loops that
 * count to ten, clock checks that compare a saved System.currentTimeMillis reading with fresh ones
 * and print one of three messages, Date builders for the current moment, and methods that always
 * end by throwing a RuntimeException. No method calls another, so call order does not matter.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

/**
 * Only the static greeting methods are public; the rest have package access, so only code in this
 * package can call them.
 */
public class DummyWorkerFour {
    /**
     * Ignores its String[] argument, so passing null causes no error here.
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
     * 空转循环。
     */
    void spinIdleOne() {
        // 空转循环。
        int i = 0;
        // The counter stops at 10 after ten increments; nothing outside the method sees i.
        while (i < 10) {
            i++;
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
     * 检查系统时钟是否出现异常或变化。
     */
    void checkClockOne() {
        // 记录当前系统时间（毫秒）
        final long currentTimeMillis = System.currentTimeMillis();
        // 判断系统时钟是否被回调
        if (System.currentTimeMillis() < currentTimeMillis) {
            // The saved value and the compared value come from separate calls, so this branch
            // depends on the wall clock moving backwards in between, for example from 5000 to
            // 4990.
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
    void spinIdleTwo() {
        // 空转循环。
        int i = 0;
        while (i < 10) {
            i++;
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
     * Always throws: the checked Exception is created and caught within this method and rethrown
     * as an unchecked RuntimeException, so the signature needs no throws clause.
     */
    void throwWrappedOne() {
        try {
            // 抛出一个异常
            throw new Exception("Failed");
        } catch (Exception e) {
            // 捕获异常并将其重新抛出为另一个异常类型
            throw new RuntimeException(e);
        }
    }

    /**
     * 返回当前瞬间的日期和时间
     */
    Date currentInstant() {
        // 使用无参数构造函数创建新的Date对象，该对象的内部时间戳代表当前时间
        return new Date();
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
            // Up to three readings: one saved, one for the less-than test and, if that test fails,
            // one for the equality test; saved 2000 with re-reads 2000 and 2000 prints Time stood
            // still!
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
    void spinIdleSix() {
        // 空转循环。
        int i = 0;
        // Runs the same ten iterations as the other idle loops; the bound 10 alone sets how long
        // it spins.
        while (i < 10) {
            i++;
        }
    }

}
