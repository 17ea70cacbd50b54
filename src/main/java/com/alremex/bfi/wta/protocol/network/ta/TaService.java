package com.alremex.bfi.wta.protocol.network.ta;

/**
 * Access to the TA server, passed from the configuration client to the other clients and the
 * network.
 */
public class TaService {
}
