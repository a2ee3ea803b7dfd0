/*
 * Holds independent routines that share no state: static methods that print Hello, counting loops
 * bounded at ten, clock checks that choose one of three messages from System.currentTimeMillis
 * readings, Date factories for the current moment, and methods that raise a RuntimeException
 * wrapping a checked Exception. Because there are no fields and no method calls another, the
 * methods can run in any order or alone.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

/**
 * Declares no state, so concurrent calls on one instance cannot interfere through fields.
 */
public class DummyWorkerSix {
    /**
     * Prints one line and ignores args, so the array's length and contents do not matter.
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

    public static void printGreetingSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingSeven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Cannot complete normally: the Exception thrown in the try is caught immediately and a
     * RuntimeException carrying it as the cause is thrown instead.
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
     * 空转循环。
     */
    void spinIdleOne() {
        // 空转循环。
        int i = 0;
        // i goes from 0 to 10 in ten steps; being local, it is discarded when the method returns.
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
            // Runs only if the wall clock reads lower than the value saved one statement earlier,
            // for example 9000 saved then 8999 read.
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
     * 创建并返回当前日期
     */
    Date currentDate() {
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

    /**
     * 检查系统时钟是否出现异常或变化。
     */
    void checkClockTwo() {
        // 记录当前系统时间（毫秒）
        final long currentTimeMillis = System.currentTimeMillis();
        // 判断系统时钟是否被回调
        if (System.currentTimeMillis() < currentTimeMillis) {
            // Each branch test calls System.currentTimeMillis again instead of reusing one
            // reading, so a call can pass the less-than test's read and then see a changed value
            // in the equality test.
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
     * Wrapping removes the need for a throws declaration, but every call still propagates an
     * exception to its caller.
     */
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
     * 检查系统时钟是否出现异常或变化。
     */
    void checkClockFour() {
        // 记录当前系统时间（毫秒）
        final long currentTimeMillis = System.currentTimeMillis();
        // 判断系统时钟是否被回调
        if (System.currentTimeMillis() < currentTimeMillis) {
            // Equal readings, e.g. 6000 saved and 6000 re-read twice, skip the first branch and
            // print the still message.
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
     * 返回当前时间戳
     */
    Date currentTimestamp() {
        // 使用无参数构造函数创建新的Date对象，代表当前时间戳
        return new Date();
    }

}
