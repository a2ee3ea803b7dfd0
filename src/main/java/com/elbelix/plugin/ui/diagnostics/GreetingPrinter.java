/*
 * Groups a single static greeting printer with instance helpers that throw wrapped exceptions,
 * compare wall-clock readings, return Date objects for the current moment and count to ten in a
 * loop. The class keeps no fields, so the helpers neither share state nor depend on call order.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class GreetingPrinter {

	/**
	 * The argument array is never read, so any value, including null, leads to the same Hello line
	 * on standard output.
	 */
	public static void sayHello(String[] params) {
		
		System.out.println("Hello");
	}

	void throwFailure1() {
		
		// Every path through this block throws: the checked Exception is caught and rethrown as an
		// unchecked RuntimeException carrying it as the cause.
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void checkTimeProgress() {
		
		long started = System.currentTimeMillis();
		
		// A fresh clock read is taken for this test and, if it fails, another for the next, so the
		// three messages reflect up to three different instants.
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

	void throwFailure3() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	Date currentDate1() {
		
		return new Date();
	}

	void spinLoop1() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void spinLoop2() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	Date currentDate2() {
		
		return new Date();
	}

	void spinLoop3() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void throwFailure4() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	Date currentDate3() {
		
		return new Date();
	}

	void spinLoop4() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	Date currentDate4() {
		
		return new Date();
	}

	void spinLoop5() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void spinLoop6() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void spinLoop7() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void throwFailure5() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	Date currentDate5() {
		
		return new Date();
	}

	void spinLoop8() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}
}
