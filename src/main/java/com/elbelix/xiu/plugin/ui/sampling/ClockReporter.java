/*
 * Offers methods that keep no fields or shared state, so each call is independent. The static
 * greeting methods print a fixed line. The instance methods compare successive
 * System.currentTimeMillis readings and print one of three messages, return a newly built Date,
 * run an empty loop, or throw an unchecked wrapper around a checked exception. The clock check,
 * Date and failure bodies each repeat under numbered method names.
 */
package com.elbelix.xiu.plugin.ui.sampling;

import java.util.Date;

public class ClockReporter {

  /**
   * Output does not depend on args, which is never read.
   */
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
   * The try block always throws, so the catch always runs and the method never returns normally;
   * the RuntimeException carries the original as its cause.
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

  /**
   * Each call builds a new Date holding the time of construction, so results from separate calls
   * are distinct objects.
   */
  Date currentDate() {
    Date now = new Date();
    return now;
  }

  /**
   * Wall-clock time can move backward when the system clock is adjusted, and that is the only way
   * the first branch prints; otherwise, equality with start versus a later millisecond picks the
   * second or third message.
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
   * The loop body is empty, so the method only counts i up to ten and returns.
   */
  void idleLoop() {
    for (int i=0; i<10; i++) {
    }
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

  Date currentDate4() {
    Date now = new Date();
    return now;
  }

  Date currentDate5() {
    Date now = new Date();
    return now;
  }

  void checkClock4() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
    }
  }

  void checkClock5() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
    }
  }

  void checkClock6() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
    }
  }

  void checkClock7() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis()<start) {
      System.out.println ("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis()==start) {
      System.out.println ("Time stood still!");
    } else {
      System.out.println ("Ok, time still moving forward");
    }
  }

  Date currentDate6() {
    Date now = new Date();
    return now;
  }
}
