/*
 * Parsed by Gson from the response to a policy issue submission. isSuccess checks step and the
 * policy id. getErrorMessage turns the nested error list, or the top-level message, into a single
 * text for display, or returns null when nothing usable remains.
 */
package ru.alsano.app.data.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TourPolicyIssueSubmitResult {
	private static final long STEP_SUCCESS = 4;
	@SerializedName("calcId")
	long calcId;
	@SerializedName("policy")
	long policyId;
	/**
	 * Defaults to 0, so a response without step never counts as success.
	 */
	@SerializedName("step")
	long step = 0;
	@SerializedName("message")
	String message;
	@SerializedName("errors")
	Errors errors;
	@SerializedName("pNumber")
	String policyNumber;

	public long getCalcId() {
		return calcId;
	}

	public long getPolicyId() {
		return policyId;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public long getStep() {
		return step;
	}

	public boolean isSuccess() {
		// Both conditions are needed: step 4 with policyId 0 still fails.
		return step == STEP_SUCCESS && policyId > 0;
	}

	public Errors getErrors() {
		return errors;
	}

	public String getErrorMessage() {
		String result = null;
		// When the error list has entries, the top-level message is ignored even if every entry's
		// message is empty; in that case the builder stays empty and null is returned.
		if (errors != null && errors.info != null && errors.info.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (ErrorInfo ei : errors.info) {
				if (!TextUtils.isEmpty(ei.message)) {
					// Each kept message ends with a newline, so two errors "A" and "B" give
					// "A\nB\n".
					builder.append(ei.message).append("\n");
				}
			}
			result = builder.toString();
		} else if (!TextUtils.isEmpty(message)) {
			result = message;
		}
		if (TextUtils.isEmpty(result)) {
			return null;
		} else if (result.toUpperCase().contains("ORA-")) {
			return null;
		}
		return result;
	}

	public class Errors {
		@SerializedName("tInfo")
		List<ErrorInfo> info;

		public List<ErrorInfo> getInfo() {
			return info;
		}
	}

	public static class ErrorInfo {
		@SerializedName("code")
		long code;
		@SerializedName("message")
		String message;
		@SerializedName("critical")
		boolean critical;

		public long getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}

		public boolean isCritical() {
			return critical;
		}
	}
}
