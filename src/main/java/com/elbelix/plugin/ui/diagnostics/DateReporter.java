/*
 * Bundles independent helpers: static methods that print a greeting, instance methods that return
 * a new Date for the moment of the call, methods that compare repeated millisecond clock reads and
 * print which way time moved, bounded counting loops, and methods that end by throwing an
 * unchecked exception. No fields are declared, so nothing is shared between calls.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class DateReporter {
	
	public static void sayHello1(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello2(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello3(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello4(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello5(String[] params) {
		
		System.out.println("Hello");
	}

	/**
	 * A new Date is built on each call, so a caller can change the returned object without
	 * affecting the value any other call returned.
	 */
	Date currentDate1() {
		
		return new Date();
	}

	void throwFailure1() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	Date currentDate2() {
		
		return new Date();
	}

	void checkTimeProgress1() {
		
		long started = System.currentTimeMillis();
		
		// System.currentTimeMillis follows the wall clock, so this first branch can only run if
		// the system time is set back between the two reads.
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void throwFailure2() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void spinLoop1() {
		
		int count = 0;
		
		// count rises from 0 and the loop stops once it equals 10, after ten increments; the
		// variable is local, so nothing is left behind when the method returns.
		while (count < 10)
			count += 1;
	}

	void spinLoop2() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	Date currentDate3() {
		
		return new Date();
	}

	Date currentDate4() {
		
		return new Date();
	}

	Date currentDate5() {
		
		return new Date();
	}

	void checkTimeProgress2() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	Date currentDate6() {
		
		return new Date();
	}

	void throwFailure3() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	Date currentDate7() {
		
		return new Date();
	}

	void checkTimeProgress3() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
}
