/*
 * Provides small, independent methods that share no fields or state, so they can be called in any
 * order. The static methods print a fixed greeting. The instance methods compare clock readings,
 * spin an empty loop, throw a wrapped exception, or return the current Date, and several bodies
 * repeat under numbered names.
 */
package com.elbelix.plugin.ui.sample;

import java.util.Date;

public class TimingDemo {

  public static void sayHello(String[] args) {
    System.out.println("Hello");

  }

  public static void sayHello2(String[] args) {
    System.out.println("Hello");

  }

  public static void sayHello3(String[] args) {
    System.out.println("Hello");

  }

  /**
   * Always throws: the checked Exception is caught at once and wrapped in a RuntimeException, so
   * no throws clause is needed and getCause() returns the original.
   */
  void rethrowFailure() {
  try {
    throw (new Exception("Failed"));
  } catch (Exception e) {
    throw (new RuntimeException(e));
  }
}

  void idleLoop() {
    for (int i=0; i<10; i++) {
    }
  }

  /**
   * Each test calls the clock again instead of reusing start, so up to three readings decide the
   * branch; the first message appears only if the wall clock is set back between calls.
   */
  void checkClock() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
    }
  }

  void checkClock2() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
    }
  }

  void idleLoop2() {
    for (int i=0; i<10; i++) {
    }
  }

  void rethrowFailure2() {
  try {
    throw (new Exception("Failed"));
  } catch (Exception e) {
    throw (new RuntimeException(e));
  }
}

  /**
   * A new Date is built on each call, so callers may change the result without affecting anyone
   * else.
   */
  Date currentDate() {

    return new Date();
  }

  void checkClock3() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
    }
  }

  void idleLoop3() {
    for (int i=0; i<10; i++) {
    }
  }

  void rethrowFailure3() {
  try {
    throw (new Exception("Failed"));
  } catch (Exception e) {
    throw (new RuntimeException(e));
  }
}

  Date currentDate2() {

    return new Date();
  }

  Date currentDate3() {

    return new Date();
  }

  void idleLoop4() {
    for (int i=0; i<10; i++) {
    }
  }

  void idleLoop5() {
    for (int i=0; i<10; i++) {
    }
  }

  void idleLoop6() {
    for (int i=0; i<10; i++) {
    }
  }

  void idleLoop7() {
    for (int i=0; i<10; i++) {
    }
  }

  Date currentDate4() {

    return new Date();
  }
}
