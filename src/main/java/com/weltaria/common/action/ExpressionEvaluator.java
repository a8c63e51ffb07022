/*
 * Evaluates small text expressions and conditions by recursive splitting. evaluateCondition breaks
 * a condition at a top-level logical or comparison operator and compares the two sides through
 * toNumber, which runs evaluateExpression and reads the result as a double. evaluateExpression
 * splits at arithmetic operators the same way, then tries Math constants and functions, the
 * String, if_else and format forms, and otherwise returns the text unchanged. Both methods first
 * strip wrapping parentheses and then search the copy made by maskParentheses, so operators nested
 * in parentheses are reached only by recursion.
 */
package com.weltaria.common.action;

import com.weltaria.common.UserApp;
import com.weltaria.common.utils.DateUtils;
import com.weltaria.common.utils.IntentParamUtils;
import com.weltaria.common.utils.NumberUtils;

/**
 * Tiny string-based evaluator: operators are found by scanning outside parentheses,
 * so "||" binds loosest, then "&&", comparisons, then "+", "-", "*", "/", "%".
 */
public class ExpressionEvaluator {

	/**
	 * Whole values print without a fraction, so 3.0 gives "3" and 2.5 gives "2.5"; NaN, infinities
	 * and values far outside the long range keep the Double form, such as "Infinity" for 1/0 and
	 * "1.0E20" for 1e20.
	 */
	static String formatNumber(double number) {
		if (number == Math.round(number))
			return Long.toString((long) number);
		else
			return Double.toString(number);
	}

	/**
	 * Operators are tried in a fixed order (||, &&, ==, <=, >=, !=, <, >, =, then a leading !),
	 * and each split uses the first top-level occurrence, so "a||b&&c" is a || (b&&c);
	 * two-character operators come before < and > so "<=" is never split at its "<".
	 */
	public static boolean evaluateCondition(String condition) {
		if (condition == null) {
			return false;
		}
		condition = stripOuterParentheses(condition);
		if (condition.length() == 0) {
			return false;
		}
		String maskedCondition = maskParentheses(condition);
		int pos = maskedCondition.indexOf("||");
		if (pos >= 0) {
			String c1 = condition.substring(0, pos);
			String c2 = condition.substring(pos + 2);
			if (evaluateCondition(c1) || evaluateCondition(c2)) {
				return true;
			} else {
				return false;
			}
		}

		pos = maskedCondition.indexOf("&&");
		if (pos >= 0) {
			String c1 = condition.substring(0, pos);
			String c2 = condition.substring(pos + 2);
			if (evaluateCondition(c1) && evaluateCondition(c2)) {
				return true;
			} else {
				return false;
			}
		}

		pos = maskedCondition.indexOf("==");
		if (pos >= 0) {
			String expr1 = condition.substring(0, pos);
			String expr2 = condition.substring(pos + 2);
			// A literal null equals only an empty side, so "null==" is true.
			if (expr1.equalsIgnoreCase("null")
					&& (expr2 == null || expr2.equals(""))
					|| expr2.equalsIgnoreCase("null")
					&& (expr1 == null || expr1.equals(""))) {
				return true;
			} else if ((expr1.equalsIgnoreCase("0") && (expr2
					.equalsIgnoreCase("null") || expr2 == null || expr2
					.equals("")))
					|| (expr2.equalsIgnoreCase("0") && (expr1
							.equalsIgnoreCase("null") || expr1 == null || expr1
							.equals("")))) {
				// 0 never equals null or an empty side, even though toNumber turns all three into
				// 0: "0==null" and "==0" are both false.
				return false;
			} else if (toNumber(expr1) == toNumber(expr2)) {
				// Non-numeric text also converts to 0, so "abc==abc" arrives here with 0 == 0,
				// fails the parse, and is settled by the exact text comparison in the catch.
				try {
					// throws NumberFormatException when an operand is not numeric
					IntentParamUtils.parseDouble(evaluateExpression(expr1));
					IntentParamUtils.parseDouble(evaluateExpression(expr2));
					return true;
				} catch (NumberFormatException e) {
					if (expr1 != null && expr1.equals(expr2)) {
						return true;
					} else if (expr1 == null && expr2 == null) {
						return true;
					} else {
						return false;
					}
				}
			} else {
				return false;
			}
		}

		// Ordering comparisons are purely numeric, so a non-numeric side counts as 0 and "abc<=0"
		// is true.
		pos = maskedCondition.indexOf("<=");
		if (pos >= 0) {
			String expr1 = condition.substring(0, pos);
			String expr2 = condition.substring(pos + 2);
			if (toNumber(expr1) <= toNumber(expr2)) {
				return true;
			} else {
				return false;
			}
		}
		pos = maskedCondition.indexOf(">=");
		if (pos >= 0) {
			String expr1 = condition.substring(0, pos);
			String expr2 = condition.substring(pos + 2);
			if (toNumber(expr1) >= toNumber(expr2)) {
				return true;
			} else {
				return false;
			}
		}

		pos = maskedCondition.indexOf("!=");
		if (pos >= 0) {
			String expr1 = condition.substring(0, pos);
			String expr2 = condition.substring(pos + 2);

			// A literal null differs from any non-empty side; otherwise, when both sides convert
			// to the same number, the parse below gives false for real numbers and falls back to
			// comparing the text exactly.
			if (expr1.equalsIgnoreCase("null") && expr2 != null
					&& !expr2.equals("") || expr2.equalsIgnoreCase("null")
					&& expr1 != null && !expr1.equals("")) {
				return true;
			} else if (toNumber(expr1) != toNumber(expr2)) {
				return true;
			} else {
				try {
					// throws NumberFormatException when an operand is not numeric
					IntentParamUtils.parseDouble(evaluateExpression(expr1));
					IntentParamUtils.parseDouble(evaluateExpression(expr2));
					return false;
				} catch (NumberFormatException e) {
					if (expr1 != null && !expr1.equals(expr2)) {
						return true;
					} else if (expr2 != null && !expr2.equals(expr1)) {
						return true;
					} else {
						return false;
					}
				}
			}
		}
		pos = maskedCondition.indexOf("<");
		if (pos >= 0) {
			String expr1 = condition.substring(0, pos);
			String expr2 = condition.substring(pos + 1);
			if (toNumber(expr1) < toNumber(expr2)) {
				return true;
			} else {
				return false;
			}
		}
		pos = maskedCondition.indexOf(">");
		if (pos >= 0) {
			String expr1 = condition.substring(0, pos);
			String expr2 = condition.substring(pos + 1);
			if (toNumber(expr1) > toNumber(expr2)) {
				return true;
			} else {
				return false;
			}
		}

		// A single "=" compares the raw text of both sides without evaluating them, so "1=1.0" is
		// false while "1==1.0" is true.
		pos = maskedCondition.indexOf("=");
		if (pos >= 0) {
			String expr1 = condition.substring(0, pos);
			String expr2 = condition.substring(pos + 1);

			return expr1.equals(expr2);
		}

		pos = maskedCondition.indexOf("!");
		if (pos == 0) {
			String expr = condition.substring(pos + 1);
			return !evaluateCondition(expr);
		}
		// A bare value is taken literally: only "0", "false" and "null" are false, so "FALSE"
		// counts as true.
		return !(condition.equals("0") || condition.equals("false") || condition
				.equals("null"));
	}

	/**
	 * Whenever parsing the evaluated text throws NumberFormatException the result is 0.
	 */
	static double toNumber(String expr) {
		String result = evaluateExpression(expr);
		double number = 0;
		try {
			number = IntentParamUtils.parseDouble(result);
		} catch (NumberFormatException nfe) {
		}
		return number;
	}

	/**
	 * Arithmetic splits come before any function form and recurse on both sides, so
	 * "Math.max(1,2)+3" is split at its "+" and gives 5.
	 */
	static String evaluateExpression(String expr) {
		String profileExp = expr;
		String maskedExpr = null;
		try {
			if (expr == null)
				return "";
			expr = stripOuterParentheses(expr);
			profileExp = expr;
			if (expr.length() == 0)
				return "";
			maskedExpr = maskParentheses(expr);
			int pos = 0;
			// "+" is split before "-", so "5-2+1" becomes (5-2)+1 = 4. "-" and "/" are split at
			// their last occurrence, so "8-2-1" becomes (8-2)-1 = 5 and "12/2/3" becomes 2. A minus
			// right after "*", "/", "%", "+" or "-" is the sign of the operand that follows, so
			// "2*-3" gives -6; a leading minus gives an empty left side that counts as 0.
			pos = maskedExpr.indexOf("+");
			if (pos >= 0) {
				String expr1 = expr.substring(0, pos);
				String expr2 = expr.substring(pos + 1);
				return formatNumber(toNumber(expr1) + toNumber(expr2));
			}
			pos = maskedExpr.lastIndexOf("-");
			while (pos > 0 && "*/%+-".indexOf(maskedExpr.charAt(pos - 1)) >= 0)
				pos = maskedExpr.lastIndexOf("-", pos - 1);
			if (pos >= 0) {
				String expr1 = expr.substring(0, pos);
				String expr2 = expr.substring(pos + 1);
				return formatNumber(toNumber(expr1) - toNumber(expr2));
			}
			// "*" splits at its first occurrence before "/" is considered, so "2*6/3" is 2*(6/3) =
			// 4.
			pos = maskedExpr.indexOf("*");
			if (pos >= 0) {
				String expr1 = expr.substring(0, pos);
				String expr2 = expr.substring(pos + 1);
				return formatNumber(toNumber(expr1) * toNumber(expr2));
			}
			pos = maskedExpr.lastIndexOf("/");
			if (pos >= 0) {
				String expr1 = expr.substring(0, pos);
				String expr2 = expr.substring(pos + 1);
				return formatNumber(toNumber(expr1) / toNumber(expr2));
			}
			pos = maskedExpr.indexOf("%");
			if (pos >= 0) {
				String expr1 = expr.substring(0, pos);
				String expr2 = expr.substring(pos + 1);
				// Both operands are truncated to long first, so "7.5%2" gives 1; a zero divisor
				// throws ArithmeticException and the catch returns the expression text.
				return formatNumber((long) toNumber(expr1) % (long) toNumber(expr2));
			}
			if (expr.startsWith("Math.")) {
				if (maskedExpr.equals("Math.PI"))
					return formatNumber(Math.PI);
				if (expr.equals("Math.E"))
					return formatNumber(Math.E);
				if (expr.endsWith(")")) {
					pos = expr.indexOf('(');
					if (pos > 0) {
						String func = expr.substring(0, pos);
						String arg = expr.substring(pos + 1, expr.length() - 1);

						// Only the first top-level comma splits, so in "Math.pow(Math.max(1,2),3)"
						// the inner comma is masked and the result is 2^3 = 8.
						int pos1 = maskParentheses(arg).indexOf(',');
						String arg2 = null;

						if (pos1 >= 0) {
							arg2 = arg.substring(pos1 + 1);
							arg = arg.substring(0, pos1);
						}

						if (func.equals("Math.random")) {
							return formatNumber(Math.random());
						}
						if (func.equals("Math.round")) {
							return formatNumber(Math.round(toNumber(arg)));
						}
						if (func.equals("Math.round2") ) {
							return formatNumber(NumberUtils.round(toNumber(arg),(int) toNumber(arg2)));
						}
						if (func.equals("Math.log")) {
							return formatNumber(Math.log(toNumber(arg)));
						}
						if (func.equals("Math.log10")) {
							return formatNumber(Math.log10(toNumber(arg)));
						}
						if (func.equals("Math.exp")) {
							return formatNumber(Math.exp(toNumber(arg)));
						}
						// Without a second argument a two-argument name matches no branch, and
						// like any unknown Math name the text is returned unchanged.
						if (func.equals("Math.pow") && arg2 != null) {
							return formatNumber(Math.pow(toNumber(arg), toNumber(arg2)));
						}
						if (func.equals("Math.sqrt")) {
							return formatNumber(Math.sqrt(toNumber(arg)));
						}
						if (func.equals("Math.min") && arg2 != null) {
							return formatNumber(Math.min(toNumber(arg), toNumber(arg2)));
						}
						if (func.equals("Math.max") && arg2 != null) {
							return formatNumber(Math.max(toNumber(arg), toNumber(arg2)));
						}
						if (func.equals("Math.floor")) {
							return formatNumber(Math.floor(toNumber(arg)));
						}

						if (func.equals("Math.ceil")) {
							return formatNumber(Math.ceil(toNumber(arg)));
						}

						if (func.equals("Math.toDegrees")) {
							return formatNumber(Math.toDegrees(toNumber(arg)));
						}
						if (func.equals("Math.toRadians")) {
							return formatNumber(Math.toRadians(toNumber(arg)));
						}
						if(func.equals("Math.tan")){
							return formatNumber(Math.tan(toNumber(arg)));
						}
						if(func.equals("Math.atan")){
							return formatNumber(Math.atan(toNumber(arg)));
						}
						if(func.equals("Math.cos")){
							return formatNumber(Math.cos(toNumber(arg)));
						}
						if(func.equals("Math.acos")){
							return formatNumber(Math.acos(toNumber(arg)));
						}
						if(func.equals("Math.sin")){
							return formatNumber(Math.sin(toNumber(arg)));
						}
						if(func.equals("Math.asin")){
							return formatNumber(Math.asin(toNumber(arg)));
						}
						if(func.equals("Math.abs")){
							return formatNumber(Math.abs(toNumber(arg)));
						}
					}
				}
			}
			// The parentheses hide the content from the operator search, so "String(a+b)" yields
			// "a+b" unevaluated.
			if (expr.startsWith(String.valueOf("String") + "(") && expr.endsWith(")")) {
				return expr.substring(
						String.valueOf("String").length() + 1,
						expr.length() - 1);
			}
			// The second argument is evaluated; a "Date(...)" result is formatted as a date using
			// the first argument as pattern, otherwise it is read as a double (0 if non-numeric)
			// and passed as the only argument to String.format with the evaluated first argument
			// as format.
			if (expr.startsWith(String.valueOf("String.format") + "(") && expr.endsWith(")")) {
				String arg = expr.substring(
						String.valueOf("String.format").length() + 1,
						expr.length() - 1);
				String maskedArg = maskParentheses(arg);
				String arg2 = null;
				int pos1 = maskedArg.indexOf(',');
				if (pos1 >= 0) {
					arg2 = arg.substring(pos1 + 1);
					arg = arg.substring(0, pos1);
				}
				if (arg2 != null) {
					String evalArg2 = evaluateExpression(arg2);
					if (evalArg2.startsWith("Date(")
							&& evalArg2.endsWith(")")) {
						evalArg2 = evalArg2.substring(5,
								evalArg2.length() - 1).trim();
						// values above 36500 are epoch millis, smaller ones are day offsets from now
						double d = -99999;
						try {
							d = IntentParamUtils.parseDouble(evalArg2);
						} catch (NumberFormatException nfe) {
						}
						java.util.Date dt;
						// -99999 marks a non-numeric value: "Date(1)" gives now plus 86,400,000
						// ms, "Date()" gives now, and other text goes to DateUtils.parseDate.
						if (d > 36500)
							dt = new java.util.Date((long) d);
						else if (d > -99998)
							dt = new java.util.Date((long) (d * 1000 * 60
									* 60 * 24)
									+ System.currentTimeMillis());
						else if (evalArg2 == null || evalArg2.length() == 0)
							dt = new java.util.Date();
						else {
							dt = DateUtils.parseDate(evalArg2);

						}

						if (arg.equals("q")) {
							return Long.toString(dt.getTime());
						}

						return IntentParamUtils.formatDate(dt, arg);

					}
					double arg2Number = 0;
					try {
						arg2Number = IntentParamUtils.parseDouble(evalArg2);
					} catch (NumberFormatException nfe) {
					}

					return String.format(evaluateExpression(arg), arg2Number);
				}
			}
			// Needs three top-level arguments, split at the first two commas so the third keeps
			// any later ones: "if_else(1>0,yes,no)" gives "yes"; with fewer arguments the text is
			// returned unchanged.
			if (expr.startsWith(String.valueOf("if_else") + "(") && expr.endsWith(")")) {
				String args = expr.substring(
						String.valueOf("if_else").length() + 1,
						expr.length() - 1);
				String maskedArgs = maskParentheses(args);
				String arg1, arg2 = null, arg3 = null;
				arg1 = args;
				int pos1 = maskedArgs.indexOf(',');
				if (pos1 >= 0) {
					arg2 = args.substring(pos1 + 1);
					arg1 = args.substring(0, pos1);
				}
				if (arg2 != null) {
					pos1 = maskParentheses(arg2).indexOf(',');
					if (pos1 >= 0) {
						arg3 = arg2.substring(pos1 + 1);
						arg2 = arg2.substring(0, pos1);
					}
				}
				if (arg2 != null && arg3 != null) {
					if (evaluateCondition(arg1))
						return evaluateExpression(arg2);
					else
						return evaluateExpression(arg3);
				}

			}
			// Arguments are used as written, not evaluated, and out-of-range indices make
			// String.substring throw, so the catch returns the expression.
			if (expr.startsWith(String.valueOf("String.substr") + "(") && expr.endsWith(")")) {
				String args = expr.substring(
						String.valueOf("String.substr").length() + 1,
						expr.length() - 1);
				String maskedArgs = maskParentheses(args);
				String arg1, arg2 = null, arg3 = null;
				arg1 = args;
				int pos1 = maskedArgs.indexOf(',');
				if (pos1 >= 0) {
					arg2 = args.substring(pos1 + 1);
					arg1 = args.substring(0, pos1);
				}
				if (arg2 != null) {
					pos1 = maskParentheses(arg2).indexOf(',');
					if (pos1 >= 0) {
						arg3 = arg2.substring(pos1 + 1);
						arg2 = arg2.substring(0, pos1);
					}
				}
				if (arg2 != null && arg3 != null) {
					return arg1.substring(IntentParamUtils.parseInt(arg2), IntentParamUtils.parseInt(arg3));
				} else if (arg2 != null && arg3 == null) {

					return arg1.substring(IntentParamUtils.parseInt(arg2));
				}
			}
			if (expr.startsWith(String.valueOf("String.indexOf") + "(") && expr.endsWith(")")) {
				String args = expr.substring(
						String.valueOf("String.indexOf").length() + 1,
						expr.length() - 1);
				String maskedArgs = maskParentheses(args);
				String arg1, arg2 = null, arg3 = null;
				arg1 = args;
				int pos1 = maskedArgs.indexOf(',');
				if (pos1 >= 0) {
					arg2 = args.substring(pos1 + 1);
					arg1 = args.substring(0, pos1);
				}
				if (arg2 != null) {
					pos1 = maskParentheses(arg2).indexOf(',');
					if (pos1 >= 0) {
						arg3 = arg2.substring(pos1 + 1);
						arg2 = arg2.substring(0, pos1);
					}
				}
				if (arg2 != null && arg3 != null) {
					return Integer.toString(arg1.indexOf(arg2,
							IntentParamUtils.parseInt(arg3)));
				} else if (arg2 != null && arg3 == null) {

					return Integer.toString(arg1.indexOf(arg2));
				}
			}
			// With fewer than three arguments String.replace receives null and throws
			// NullPointerException, so the catch returns the expression.
			if (expr.startsWith(String.valueOf("String.replace") + "(") && expr.endsWith(")")) {
				String args = expr.substring(
						String.valueOf("String.replace").length() + 1,
						expr.length() - 1);
				String maskedArgs = maskParentheses(args);
				String arg1, arg2 = null, arg3 = null;
				arg1 = args;
				int pos1 = maskedArgs.indexOf(',');
				if (pos1 >= 0) {
					arg2 = args.substring(pos1 + 1);
					arg1 = args.substring(0, pos1);
				}
				if (arg2 != null) {
					pos1 = maskParentheses(arg2).indexOf(',');
					if (pos1 >= 0) {
						arg3 = arg2.substring(pos1 + 1);
						arg2 = arg2.substring(0, pos1);
					}
				}

				return arg1.replace(arg2, arg3);
			}
			// Counts the raw characters, so "String.length(ab+c)" gives "4".
			if (expr.startsWith(String.valueOf("String.length") + "(") && expr.endsWith(")")) {
				String arg1 = expr.substring(
						String.valueOf("String.length").length() + 1,
						expr.length() - 1);
				if (arg1 != null) {
					arg1 = Integer.toString(arg1.length());
				}
				return arg1;
			}
			return expr;
		} catch (Exception e) {
			// profileExp holds the stripped text once stripping has run, so a failure returns that
			// text.
			UserApp.LogD("error on expr: " + profileExp);
			e.printStackTrace();
		}
		return profileExp;
	}

	/**
	 * Removes one pair per round only while the first "(" closes at the very end: "((a))" becomes
	 * "a", but "(a)+(b)" is returned as is because its first "(" closes at index 2.
	 */
	static String stripOuterParentheses(String expr) {
		if (expr == null)
			return null;
		expr = expr.trim();
		while (expr.startsWith("(") && expr.endsWith(")")) {
			int parenCount = 1;

			// stop if the leading '(' is closed before the final ')'
			for (int i = 1; i < expr.length() - 1; i++) {
				char c = expr.charAt(i);
				if (c == '(')
					++parenCount;
				else if (c == ')') {
					--parenCount;
					if (parenCount < 1)
						return expr;
				}
			}
			expr = expr.substring(1, expr.length() - 1).trim();
		}
		return expr;
	}

	// Replaces everything inside parentheses with '_' so that only top-level operators are found;
	// the result keeps the indices of the input.
	static String maskParentheses(String expr) {
		if(expr==null)return null;
		int parenCount=0;
		StringBuilder sb=new StringBuilder();
		for(int i=0;i<expr.length();i++){
			char c=expr.charAt(i);
			if(c=='(')++parenCount;
			else if(c==')')--parenCount;
			// The closing ")" is appended after the count drops, so it stays visible: "f(1,2)"
			// masks to "f____)"; an unmatched ")" drives the count negative and masks everything
			// after it.
			if(parenCount==0)sb.append(c);
			else sb.append('_');
		}
		return sb.toString();

	}

}
