/*
 * Groups independent routines that print a fixed greeting, count to ten in a local loop, compare
 * readings of the wall clock, build Date objects for the present moment, or raise a wrapped
 * exception. The class has no fields, so no method reads or changes shared state and the methods
 * can be called in any order. Each result comes from the call itself, System.currentTimeMillis or
 * System.out.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

/**
 * Declares no fields and no constructor, so the language's default no-argument constructor creates
 * the instances that the package-private methods below run on.
 */
public class DummyWorkerFive {
    /**
     * The args array is never read, so null and an empty array behave the same; the name is not
     * main, so the JVM will not launch it as an entry point even though the parameter list
     * matches.
     */
    public static void printGreetingOne(String[] args) {
        // println writes Hello followed by the platform line separator.
        System.out.println("Hello");
    }

    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingThree(String[] args) {
        System.out.println("Hello");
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
        // The test runs eleven times and the body ten: i is 0 through 9 when the body runs, and
        // the loop ends once i reaches 10; i is local, so nothing outside sees the count.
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
            // Reached only when the first re-read is below the saved value, e.g. saved 1000 then
            // read 998, which needs the wall clock to be set back between the two calls.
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
            // Each condition calls System.currentTimeMillis again, so the equality test uses a
            // third reading: with saved 1000, a first re-read of 1000 fails the less-than test and
            // a second re-read of 1001 then gives the forward message.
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
     * Never returns normally: every call ends in a RuntimeException whose cause is the checked
     * Exception with message Failed, so callers need no throws clause.
     */
    void throwWrappedOne() {
        // The catch below matches the Exception thrown inside, so the checked exception never
        // leaves the method; getCause() on the thrown RuntimeException returns that original
        // Exception.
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
     * 返回当前时间戳
     */
    Date currentTimestamp() {
        // 使用无参数构造函数创建新的Date对象，代表当前时间戳
        return new Date();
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
    void spinIdleFour() {
        // 空转循环。
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void throwWrappedFive() {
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
        // Same ten-step count as the other idle loops; changing the bound 10 changes only the
        // number of iterations, as the method returns no value.
        while (i < 10) {
            i++;
        }
    }

    /**
     * 返回当前瞬间的日期和时间
     */
    Date currentInstant() {
        // 使用无参数构造函数创建新的Date对象，该对象的内部时间戳代表当前时间
        return new Date();
    }

}
