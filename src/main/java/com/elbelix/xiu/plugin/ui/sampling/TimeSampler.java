/*
 * Contains methods with no fields or shared state. Six static methods print a greeting, two of
 * them with an explicit return that changes nothing. The instance methods compare successive
 * millisecond readings, run an empty loop, return a new Date, or rethrow a checked exception as
 * unchecked.
 */
package com.elbelix.xiu.plugin.ui.sampling;

import java.util.Date;

public class TimeSampler {

  /**
   * The explicit return is the last statement, so behaviour matches the versions without it.
   */
  public static void sayHello(String[] args) {
    System.out.println("Hello");
    return;
  }

  public static void sayHello2(String[] args) {
    System.out.println("Hello");
    return;
  }

  public static void sayHello3(String[] args) {
    System.out.println("Hello");

  }

  public static void sayHello4(String[] args) {
    System.out.println("Hello");

  }

  public static void sayHello5(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello6(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Every call ends in a RuntimeException, with the original checked Exception kept as its cause.
   */
  void rethrowFailure() {
    try
    {
      throw new Exception("Failed");
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  void idleLoop() {
    for (int i=0; i<10; i++) {
    }
  }

  /**
   * For example, start 500 with an if-read of 501 and an else-read of 501 gives the third message;
   * an if-read of 500 and an else-read of 500 gives the second.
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

  /**
   * Returns a new Date for the current instant on each call.
   */
  Date currentDate() {
    Date now = new Date();
    return now;
  }

  void idleLoop2() {
    for (int i=0; i<10; i++) {
    }
  }

  Date currentDate2() {
    Date now = new Date();
    return now;
  }

  Date currentDate3() {
    Date now = new Date();
    return now;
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

  Date currentDate4() {
    Date now = new Date();
    return now;
  }

  void idleLoop3() {
    for (int i=0; i<10; i++) {
    }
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

  Date currentDate5() {
    Date now = new Date();
    return now;
  }

  void rethrowFailure2() {
    try
    {
      throw new Exception("Failed");
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  /**
   * Runs ten empty iterations and returns having changed nothing.
   */
  void idleLoop4() {
    for (int i=0; i<10; i++) {
    }
  }
}
