package com.ta.android;

/**
 * Trusted Authentication framework.
 */
public final class TrustedAuthentication {

	/**
	 * The framework's return codes.
	 */
	public enum ReturnCode {
		/**
		 * Each code is a two-digit string; the label is its short text name.
		 */
		RC_91_NETWORK("91", "NETWORK"),
		RC_99_KO("99", "KO");

		private final String code;
		private final String label;

		ReturnCode(String code, String label) {
			this.code = code;
			this.label = label;
		}

		public String getCode() {
			return code;
		}

		public String getLabel() {
			return label;
		}
	}
}
