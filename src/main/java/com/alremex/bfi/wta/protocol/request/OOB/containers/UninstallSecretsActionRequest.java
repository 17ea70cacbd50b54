package com.alremex.bfi.wta.protocol.request.OOB.containers;

/**
 * Body of the TA server's UninstallSecretsActionRequest call.
 */
public class UninstallSecretsActionRequest {
}
