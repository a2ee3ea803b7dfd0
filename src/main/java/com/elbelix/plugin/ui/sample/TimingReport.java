/*
 * Holds stand-alone methods with no fields or shared state. The static methods print a greeting,
 * and the instance methods compare wall-clock readings, loop without effect, rethrow a checked
 * exception as unchecked, or return the present time as a Date.
 */
package com.elbelix.plugin.ui.sample;

import java.util.Date;

public class TimingReport {
  /**
   * The args array is never read, so null or empty input prints the same greeting.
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
   * Runs ten empty iterations, with i from 0 to 9; no state changes and nothing is returned.
   */
  void idleLoop() {
    for (int i=0; i<10; i++) {
    }
  }

  Date currentDate() {

    return new Date();
  }

  Date currentDate2() {

    return new Date();
  }

  void idleLoop2() {
    for (int i=0; i<10; i++) {
    }
  }

  void idleLoop3() {
    for (int i=0; i<10; i++) {
    }
  }

  void idleLoop4() {
    for (int i=0; i<10; i++) {
    }
  }

  Date currentDate3() {

    return new Date();
  }

  /**
   * The middle message prints when the reading taken in the else-if equals start, which happens
   * when both later calls land in the same millisecond as start; a later millisecond leads to the
   * last message.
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

  void rethrowFailure() {
  try {
    throw (new Exception("Failed"));
  } catch (Exception e) {
    throw (new RuntimeException(e));
  }
}

  void rethrowFailure2() {
  try {
    throw (new Exception("Failed"));
  } catch (Exception e) {
    throw (new RuntimeException(e));
  }
}

  Date currentDate4() {

    return new Date();
  }

  void rethrowFailure3() {
  try {
    throw (new Exception("Failed"));
  } catch (Exception e) {
    throw (new RuntimeException(e));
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

  Date currentDate5() {

    return new Date();
  }

  void rethrowFailure4() {
  try {
    throw (new Exception("Failed"));
  } catch (Exception e) {
    throw (new RuntimeException(e));
  }
}
}
