package com.ta.android.controller.network.impl;

import com.ta.android.controller.network.EnrolmentController;

/**
 * The enrolment controller used when the enrolment is not mocked.
 */
public class EnrolmentControllerImpl implements EnrolmentController {
}
