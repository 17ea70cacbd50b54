package com.alremex.bfi.wta.protocol.request.dip;

/**
 * Compromission report sent to the DIP service.
 */
public class CompromissionReportData {
}
