package in.dortarix.hypersdk.data;

// Stand-in for the web-payment SDK's response handler (no registry serves it): the handle passed with each event;
// the app only receives it.
public interface DortarixResponseHandler {
}
