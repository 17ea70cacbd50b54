package com.ta.android.controller.network;

/**
 * The enrolment controller.
 */
public interface EnrolmentController {
}
