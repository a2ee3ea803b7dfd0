/*
 * Collects independent routines that print a greeting, loop a fixed number of times, compare clock
 * readings taken a moment apart, create Date objects for the present instant, and throw a
 * RuntimeException wrapping a checked one. The class has no fields and its methods do not call
 * each other, so each routine's outcome depends only on the system clock and standard output at
 * the time of the call.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class ErrorProbe {
	
	/**
	 * Static and argument-free in practice: params is ignored, so null, empty or full arrays all
	 * print the same single line.
	 */
	public static void sayHello1(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello2(String[] params) {
		
		System.out.println("Hello");
	}

	void spinLoop1() {
		
		int count = 0;
		
		// The condition is tested eleven times: for count 0 through 9 it holds and count grows by
		// one, and at 10 it fails and the method returns with no result.
		while (count < 10)
			count += 1;
	}

	void spinLoop2() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void checkTimeProgress1() {
		
		long started = System.currentTimeMillis();
		
		// The clock may be read up to three times: once for started, once here, and once more only
		// if this test fails, so the equality check below compares against a later read than this
		// one.
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	Date currentDate1() {
		
		return new Date();
	}

	void spinLoop3() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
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

	void checkTimeProgress3() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void throwFailure1() {
		
		try {
			
			// Wrapping turns the checked Exception into an unchecked one, so callers need no catch
			// or throws; the method never returns normally, and the original exception stays
			// reachable through getCause.
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void throwFailure2() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void spinLoop4() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void checkTimeProgress4() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	Date currentDate2() {
		
		return new Date();
	}

	Date currentDate3() {
		
		return new Date();
	}

	void throwFailure3() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void checkTimeProgress5() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void throwFailure4() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void throwFailure5() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void throwFailure6() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}
}
