package com.alremex.bfi.wta.high;

import android.content.Context;

import decoder.shared.state.DecodeState;

import com.alremex.bfi.wta.high.client.Authentication;
import com.alremex.bfi.wta.high.client.AuthenticationFactor;
import com.alremex.bfi.wta.high.client.Configuration;
import com.alremex.bfi.wta.high.client.Enrollment;
import com.alremex.bfi.wta.high.client.PinChange;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.ConfReader;
import com.alremex.bfi.wta.protocol.common.ConfigurationData;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.ta.android.business.Business;
import com.ta.android.diagtool.Diagtool;
import com.ta.android.diagtool.exception.DiagtoolException;
import com.ta.android.manager.ConfigurationManager;
import com.ta.android.monitoring.Log;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.ta.android.monitoring.Utils;
import com.ta.android.network.Network;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.conscrypt.Conscrypt;

public class Wrapper {

	/**
	 * Character table used to decode the obfuscated strings
	 */
	private static char[] charTable;

	/**
	 * SDK instance
	 */
	private static Wrapper instance = null;
	/**
	 * Instance of the SDK Client (Wrapper level)
	 */
	private com.alremex.bfi.sea.wrapper.client.Wrapper sdkClient;
	
	private Authentication authentication;
	private Enrollment enrollment;
	private PinChange pinChange;
	private Configuration configuration;
	private AuthenticationFactor authenticationFactor;
	private ConfigurationManager configurationManager;
	private ConfReader confReader;
	private TaService taService;

	private Network network;

	static {
		initCharTable();
	}

	private Wrapper(Context context) {
		try {
			
			Security.addProvider(Conscrypt.newProvider(decode(false, "", new int[]{}).intern()));

			Diagtool.getInstance(context);

			Monitor.initVersion(context);

			Business.getInstance(context);

			// Initialization of the clients
			sdkClient = new com.alremex.bfi.sea.wrapper.client.Wrapper(context);
			network = new Network();
			enrollment = new Enrollment(sdkClient, context);
			authentication = new Authentication(sdkClient, context);
			pinChange = new PinChange(sdkClient, context);
			configuration = new Configuration(sdkClient, context, network, pinChange);
			confReader = new ConfReader(context, sdkClient);
			authenticationFactor = new AuthenticationFactor(sdkClient, context, network);
			configurationManager = new ConfigurationManager(sdkClient, context, network);


			Utils.buildTypeWarning(context);

		} catch (DiagtoolException e) {
			Log.trace(Monitor.Tags.SDK.getTag(),e.getMessage());
			throw e;
		}
		
	}

	/**
	 * Decodes an obfuscated string from the character table.
	 */
	private static String decode(boolean reverse, String mask, int[] params) {
		try {
			byte[] maskBytes = mask != null ? mask.getBytes("") : null;
			String result;
			synchronized (DecodeState.lock) {
				int offset = params[0];
				int length = params[1];
				int shift = params[2];
				int rotation = params[3];
				char[] table = charTable;
				char[] chars = new char[length];
				System.arraycopy(table, offset, chars, 0, length);
				if (maskBytes != null) {
					char[] unmasked = new char[length];
					DecodeState.index = 0;
					char previous = '\0';
					while (true) {
						int index = DecodeState.index;
						if (index >= length) {
							break;
						}
						if (maskBytes[index] == 1) {
							unmasked[index] = (char) ((chars[index] << 1) + 1 - previous);
						} else {
							unmasked[index] = (char) ((chars[index] << 1) - previous);
						}
						previous = unmasked[index];
						index++;
						DecodeState.index = index;
					}
					chars = unmasked;
				}
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int rest = length - rotation;
					System.arraycopy(copy, 0, chars, rest, rotation);
					System.arraycopy(copy, rotation, chars, 0, rest);
				}
				if (reverse) {
					char[] reversed = new char[length];
					DecodeState.index = 0;
					while (true) {
						int index = DecodeState.index;
						if (index >= length) {
							break;
						}
						reversed[index] = chars[length - index - 1];
						index++;
						DecodeState.index = index;
					}
					chars = reversed;
				}
				if (shift > 0) {
					DecodeState.index = 0;
					while (true) {
						int index = DecodeState.index;
						if (index >= length) {
							break;
						}
						chars[index] -= shift;
						index++;
						DecodeState.index = index;
					}
				}
				result = new String(chars);
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * <p>
	 * This is a static method that allow to get instance of the this class.
	 * </p>
	 */
	public static synchronized Wrapper getInstance(Context context) {
		if (instance == null) {
			instance = new Wrapper(context);
		}

		return instance;
	}

	/**
	 * <p>
	 * Method that allows to accept an authentication request
	 * </p>
	 * 
	 * @param request
	 *            : {@link SdkRequest} list
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse accept(List<? extends SdkRequest> request) {
		return authentication.accept(request);
	}

	/**
	 * <p>
	 * This method allow to activate current device.
	 * </p>
	 * 
	 * @param request
	 *            : {@link SdkRequest} list
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse activate(List<? extends SdkRequest> request) {
		return enrollment.activate(request);
	}

	/**
	 * This method allow to add a biometry.
	 * 
	 * @param request
	 *            : {@link SdkRequest} list
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse addBiometry(List<? extends SdkRequest> request) {
		return authenticationFactor.addBiometry(request);
	}

	/**
	 * Cancels the activation.
	 *
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse cancelActivation() {
		return enrollment.cancelActivation();
	}

	/**
	 * This method allow to cancel an initiated authentication
	 * 
	 * @param request
	 *            : {@link SdkRequest} list
	 * @return SDK Response : {@link SdkCommonResponse}
	 */
	public SdkCommonResponse cancelInitAuthentication(List<? extends SdkRequest> request) {
		return authenticationFactor.cancelInitAuthentication(request);
	}

	/**
	 * <p>
	 * Method that allows to change the Pin of current device
	 * </p>
	 * 
	 * @param request
	 *            : {@link SdkRequest} list
	 * @return Change Pin Response : {@link SdkCommonResponse}
	 */
	public SdkCommonResponse changePin(List<? extends SdkRequest> request) {
		return pinChange.changePin(request);
	}

	/**
	 * <p>
	 * Method that allow to check the Pin
	 * </p>
	 * 
	 * @param eRequest
	 *            : {@link SdkRequest} list
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse checkPin(List<? extends SdkRequest> eRequest) {
		return pinChange.checkPin(eRequest);
	}

	/**
	 * <p>
	 * Reads the configuration properties for the given key and checks the SDK
	 * with them.
	 * </p>
	 * 
	 * @param propertiesKey
	 *            key of the configuration properties to read
	 * @return {@link SdkCommonResponse} with the return code and label of the
	 *         check, or of the error that occurred
	 */
	public SdkCommonResponse checkSDK(String propertiesKey) {
		MonitorEvent event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.CHECK_SDK, false);
		SdkCommonResponse response = new SdkCommonResponse();
		try {
			ConfigurationData properties = confReader.getProperties(propertiesKey);
			List<SdkDataRequest> dataRequests = new ArrayList<>();
			dataRequests.add(new SdkDataRequest(decode(true, "", new int[]{}).intern(),
					properties.getAppName()));
			dataRequests.add(new SdkDataRequest(decode(true, "", new int[]{}).intern(),
					properties.getCertificate()));
			dataRequests.add(new SdkDataRequest(decode(false, "", new int[]{}).intern(),
					properties.getUrlServer()));
			dataRequests.add(new SdkDataRequest(decode(true, "", new int[]{}).intern(),
					Boolean.toString(properties.isSupportedPin())));
			dataRequests.add(new SdkDataRequest(decode(false, "", new int[]{}).intern(),
					properties.getCertificatesPublicKeyHashList()));
			response = checkSDK(dataRequests);
		} catch (WTAHighException e) {
			response.setSdkReturnCode(e.getraison().getValue());
			response.setSdkReturnLabel(e.getraison().getTag());
			event.appendMessage(new StringBuilder().append(e.getraison().getValue())
					.append(decode(false, "", new int[]{}).intern()).append(e.getraison().getTag()).toString());
			event.fail();
		} catch (Exception e) {
			ReturnCodeSDK returnCode = ReturnCodeSDK.ERROR_TECHNICAL;
			response.setSdkReturnCode(returnCode.getValue());
			response.setSdkReturnLabel(returnCode.getTag());
			event.appendMessage(e.getMessage());
			event.fail();
		}
		return response;
	}

	/**
	 * <p>
	 * Checks the SDK with the given request, then passes the resulting
	 * configuration data and TA service to all clients.
	 * </p>
	 * 
	 * @param eRequest
	 *            : {@link SdkRequest} list
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse checkSDK(List<? extends SdkRequest> eRequest) {

		SdkCommonResponse response = configuration.checkSDK(eRequest);

		enrollment.setConfigurationData(configuration.getConfigurationData());
		enrollment.setConfiguration(configuration);

		authentication.setConfigurationData(configuration.getConfigurationData());


		pinChange.setConfigurationData(configuration.getConfigurationData());


		authenticationFactor.setConfigurationData(configuration.getConfigurationData());
		authenticationFactor.setConfigurationDataForChildren(configuration.getConfigurationData());
		taService = configuration.getTaService();
		network.setTaService(taService);
		enrollment.setTaService(taService);
		authentication.setTaService(taService);
		pinChange.setTaService(taService);
		configuration.setTaService(taService);
		authenticationFactor.setTaService(taService);
		authenticationFactor.setTaServiceForChildren(taService);

		return response;
	}

	/**
	 * <p>
	 * Deactivates the device.
	 * </p>
	 * 
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse deactivate() {
		return deactivate(false);
	}

	/**
	 * <p>
	 * Deactivates the device.
	 * </p>
	 * 
	 * @param bKeepAF
	 *            boolean passed on to the configuration deactivation
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse deactivate(boolean bKeepAF) {
		return configuration.deactivate(bKeepAF, true);
	}

	/**
	 * Method to derive a new VDK.
	 * 
	 * @param authenticationInfo
	 *            : Authentication information.
	 * @return Derive Key response status.
	 **/
	public SdkCommonResponse deriveKeyVDK(byte[] authenticationInfo) {
		return configurationManager.deriveKeyVDK(authenticationInfo);
	}

	/**
	 * <p>
	 * Method that allows to retrieve the list of contexts
	 * </p>
	 * 
	 * @param contextListRequest
	 *            {@link SdkRequest} list
	 * @return ContextList response {@link SdkCommonResponse}
	 */
	public SdkCommonResponse getContexts(List<? extends SdkRequest> contextListRequest) {
		return authentication.getContexts(contextListRequest);
	}

	/**
	 * <p>
	 * Method that allows to retrieve transactions
	 * </p>
	 * 
	 * @param contexts
	 *            {@link SdkRequest} list
	 * @return List of Transactions : {@link SdkCommonResponse}
	 */
	public SdkCommonResponse getTransactions(List<? extends SdkRequest> contexts) {
		return authentication.getTransactions(contexts);
	}

	/**
	 * <p>
	 * Method that allow to initiate the device activation without request data.
	 * </p>
	 * 
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse initActivation() {
		return initActivation(null);
	}

	/**
	 * <p>
	 * This method allow to initiate activation.
	 * </p>
	 * 
	 * @param eRequest
	 *            : {@link SdkRequest} list
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse initActivation(List<? extends SdkRequest> eRequest) {
		return enrollment.initActivation(eRequest);
	}

	/**
	 * <p>
	 * Method to initiate the change of the PIN.
	 * </p>
	 * 
	 * @return Init change Pin Response: {@link SdkCommonResponse}
	 */
	public SdkCommonResponse initChangePin() {
		return pinChange.initChangePin();
	}

	/**
	 * Initiates the registration of an authentication factor.
	 * 
	 * @param request
	 *            {@link SdkRequest} list
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse initRegisterAF(List<? extends SdkRequest> request) {
		return authenticationFactor.initRegisterAF(request);
	}

	/**
	 * <p>
	 * Checks whether authentication factors are available.
	 * </p>
	 * 
	 * @param request
	 *            {@link SdkRequest} list
	 * @return Is AF Available response: {@link SdkCommonResponse}
	 */
	public SdkCommonResponse isAFAvailable(List<? extends SdkRequest> request) {
		return authenticationFactor.isAFAvailable(request);
	}

	/**
	 * <p>
	 * Method that allows to send a notification request.
	 * </p>
	 * 
	 * @param request
	 *            {@link SdkRequest} list
	 * @return Notify response {@link SdkCommonResponse}.
	 */
	public SdkCommonResponse notify(List<? extends SdkRequest> request) {
		return configuration.notify(request);
	}

	/**
	 * To push activation data
	 * 
	 * @param eRequest
	 *            {@link SdkRequest} list
	 * @return pushActivationData response: {@link SdkCommonResponse}
	 */
	public SdkCommonResponse pushActivationData(List<? extends SdkRequest> eRequest) {
		return enrollment.pushActivationData(eRequest);
	}

	/**
	 * <p>
	 * This method allow to refuse an authentication request
	 * </p>
	 * 
	 * @param request
	 *            : {@link SdkRequest} list
	 * @return SDK Response : {@link SdkCommonResponse}
	 */
	public SdkCommonResponse refuse(List<? extends SdkRequest> request) {
		return authentication.refuse(request);
	}

	/**
	 * This method allow to register an authentication factor.
	 * 
	 * @param eRequest
	 *            {@link SdkRequest} list
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse registerAF(List<? extends SdkRequest> eRequest) {
		return authenticationFactor.registerAF(eRequest);
	}

	/**
	 * To register a PIN.
	 * 
	 * @param eRequest
	 *            {@link SdkRequest} list
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse registerPin(List<? extends SdkRequest> eRequest) {
		return enrollment.registerPin(eRequest);
	}

	/**
	 * To reset the headers parameters for Http requests.
	 * 
	 * @return resetHeader response: {@link SdkCommonResponse}
	 */
	public SdkCommonResponse resetHeaders() {
		return configurationManager.resetHeaders();
	}

	/**
	 * <p>
	 * Method to send back the server information for SSE.
	 * </p>
	 * 
	 * @param eRequest
	 *            {@link SdkRequest} list
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse retrieveSSEInfo(List<? extends SdkRequest> eRequest) {
		return configuration.retrieveSSEInfo(eRequest);
	}

	/**
	 * To set headers parameters for Http requests.
	 * 
	 * @param eRequest
	 *            {@link SdkRequest} list
	 * @return Response status : {@link SdkCommonResponse}
	 */
	public SdkCommonResponse setHeaders(List<? extends SdkRequest> eRequest) {
		return configurationManager.setHeaders(eRequest);
	}

	/**
	 * <p>
	 * This method allow to unregister an authentication factor.
	 * </p>
	 * 
	 * @param request
	 *            : {@link SdkRequest} list
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse unregisterAF(List<? extends SdkRequest> request) {
		return authenticationFactor.unregisterAF(request);
	}

	/**
	 * To update Server Side Event (SSE) information.
	 * 
	 * @param eRequest
	 *            {@link SdkRequest} list
	 * @return SSE info setting response: {@link SdkCommonResponse}
	 */
	public SdkCommonResponse updateSSEInfo(List<? extends SdkRequest> eRequest) {
		return configuration.updateSSEInfo(eRequest);
	}

	/**
	 * <p>
	 * This method allow to activate current device without request data.
	 * </p>
	 * 
	 * @return {@link SdkCommonResponse}
	 */
	public SdkCommonResponse activate() {
		return activate(null);
	}

	/**
	 * <p>
	 * Retrieve the activation profiles without request data.
	 * </p>
	 * 
	 * @return SDK Response : {@link SdkCommonResponse}
	 */
	public SdkCommonResponse getProfiles() {
		return getProfiles(null);
	}

	/**
	 * <p>
	 * Retrieve the activation profiles.
	 * </p>
	 * 
	 * @param request
	 *            : {@link SdkRequest} list
	 * @return SDK Response : {@link SdkCommonResponse}
	 */
	public SdkCommonResponse getProfiles(List<? extends SdkRequest> request) {
		return configuration.getProfiles(request);

	}

	public SdkCommonResponse getProfilesByAppName() {
		return configuration.getProfilesByAppName();
	}

	/**
	 * <p>
	 * Retrieves the activation status.
	 * </p>
	 * 
	 * @return Activation Status Response : {@link SdkCommonResponse}
	 */
	public SdkCommonResponse getStatusActivation() {
		return enrollment.getStatusActivation();
	}

	static void initCharTable() {
		charTable = new char[]{};
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
